/*
 * Shows a warning toast with the not-watched-ad text and the warning icon on the editor activity.
 * The builder also carries three AnalyticsEvent names, one each for the toast's launch,
 * auto-dismiss and tap-close. These events are attached to the toast rather than sent here.
 */
package editor;

import common.AnalyticsEvent;
import app.media.Intrinsics;

import app.remove.ui.ToastMessage;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;

public final class WatchAdToastAction extends Lambda implements Function0 {
    public final /* synthetic */ EditPhotoActivity this$0;

    public WatchAdToastAction(EditPhotoActivity editPhotoActivity) {
        super(0);
        this.this$0 = editPhotoActivity;
    }

    @Override
    public Object invoke() {
        ToastMessage.Builder builder = new ToastMessage.Builder();
        builder.setType(2);
        String string = this.this$0.getString(R.string.toast_not_watch_ads);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.toast_not_watch_ads)");
        // The text, the icon and the three events are all set before build(), so the built toast
        // carries every one of them.
        builder.text = string;
        builder.icon = R.drawable.ic_warning;
        builder.launchEvent = new AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_LAUNCH", null, 2);
        builder.autoDismissEvent = new AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS", null, 2);
        builder.tapCloseEvent = new AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE", null, 2);
        builder.build().show(this.this$0, null);
        return Unit.INSTANCE;
    }
}
