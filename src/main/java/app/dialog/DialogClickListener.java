/*
 * A second click router driven by action code, built like ClickDispatcher: the code chosen at
 * construction decides how the target is cast and what a tap does. Code 0 confirms the quality
 * selection and logs it, code 1 runs a CommonDialog's positive action, code 2 handles the editor's
 * brush spotlight, and any other code opens a home feature. The quality and brush branches get the
 * shared analytics instance, creating it if needed, before they log.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;

import analytics.AnalyticsHolder;
import platform.DefaultApp;
import kotlin.Pair;
import kotlin.Unit;
import databinding.EditPhotoBinding;
import kotlin.jvm.functions.Function0;
import app.media.Intrinsics;

import com.google.firebase.analytics.FirebaseAnalytics;

import ixvelio.app.remove.screen.editor.EditPhotoActivity;
import ixvelio.app.remove.screen.home.HomeActivity;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public DialogClickListener(Object obj, int action) {
        this.action = action;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int which = this.action;
        Object obj = this.target;
        switch (which) {
            case 0:
                QualitySelectDialog qualitySelectDialog = (QualitySelectDialog) obj;
                Intrinsics.checkParameter(qualitySelectDialog, "this$0");
                String sessionId = qualitySelectDialog.getSessionId();
                new Bundle();
                Bundle bundle2 = new Bundle();
                if (sessionId == null) {
                    // A missing session ID is logged as an empty string, so the event still
                    // carries the session_id key.
                    sessionId = "";
                }
                bundle2.putString("session_id", sessionId);
                // This branch always sends the tier as standard.
                bundle2.putAll(BundleKt.bundleOf(new Pair<>("tier", "standard")));
                // Creates the shared analytics instance on first use
                if (AnalyticsHolder.analytics == null) {
                    synchronized (AnalyticsHolder.lock) {
                        // Checked again inside the lock so that only the first thread through
                        // creates the instance.
                        if (AnalyticsHolder.analytics == null) {
                            DefaultApp app = DefaultApp.getInstance();
                            app.checkActive();
                            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.context);
                        }
                    }
                }
                FirebaseAnalytics analytics = AnalyticsHolder.analytics;
                analytics.client.logEvent(null, "POPUP_SELECT_TIER_TAP", bundle2, false, true, null);
                // The confirm callback runs before dismiss is requested; when no callback is set,
                // the dialog is still dismissed.
                Function0<Unit> listener = qualitySelectDialog.onConfirmListener;
                if (listener != null) {
                    listener.invoke();
                }
                qualitySelectDialog.dismiss();
                return;
            case 1:
                CommonDialog commonDialog = (CommonDialog) obj;
                Intrinsics.checkParameter(commonDialog, "this$0");
                DialogAction positiveAction = commonDialog.positiveAction;
                if (positiveAction != null) {
                    // With no positive action set, the tap is ignored, and the dialog stays open
                    // because it was made non-cancelable.
                    positiveAction.onAction(commonDialog.getDialog());
                    return;
                }
                return;
            case 2:
                EditPhotoActivity editPhotoActivity = (EditPhotoActivity) obj;
                Intrinsics.checkParameter(editPhotoActivity, "this$0");
                editPhotoActivity.onBrushSpotlightClicked();
                // The event is logged before the binding check, so it is recorded even when the
                // brush click below cannot run.
                Bundle bundle = new Bundle();
                // Creates the shared analytics instance on first use
                if (AnalyticsHolder.analytics == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.analytics == null) {
                            DefaultApp app = DefaultApp.getInstance();
                            app.checkActive();
                            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.context);
                        }
                    }
                }
                FirebaseAnalytics brushAnalytics = AnalyticsHolder.analytics;
                brushAnalytics.client.logEvent(null, "TUTORIAL_VIEW_BRUSH_CLICK_SPOTLIGHT", bundle, false, true, null);
                EditPhotoBinding editPhotoBinding2 = editPhotoActivity.binding;
                if (editPhotoBinding2 != null) {
                    // performClick runs whatever listener the brush view already has, so the tool
                    // switch happens exactly as on a real tap.
                    editPhotoBinding2.editTools.getBrushView().performClick();
                    return;
                } else {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
            default:
                HomeActivity homeActivity = (HomeActivity) obj;
                Intrinsics.checkParameter(homeActivity, "this$0");
                // Every code other than 0 to 2 lands here.
                homeActivity.openFeature(3);
                return;
        }
    }
}
