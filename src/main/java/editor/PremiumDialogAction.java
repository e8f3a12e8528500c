/*
 * Handles the action of a dialog shown from the photo editor: subscribers get the large image
 * saved at best quality and the dialog closed, while non-premium users are sent to the premium
 * plan screen.
 */
package editor;

import android.app.Dialog;

import app.media.CoroutineBuilders;
import app.media.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import premium.PremiumStatus;
import subscription.SubscriptionCheck;

import ixvelio.app.remove.screen.editor.EditPhotoActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

public final class PremiumDialogAction extends Lambda implements Function1 {
    public final EditPhotoActivity activity;

    public PremiumDialogAction(EditPhotoActivity editPhotoActivity) {
        super(1);
        this.activity = editPhotoActivity;
    }

    @Override
    public Object invoke(Object obj) {
        Dialog dialog = (Dialog) obj;
        Intrinsics.checkNotNullParameter(dialog, "it");
        // runBlocking blocks the calling thread until the subscription check returns its Boolean.
        if (((Boolean) CoroutineBuilders.runBlocking$default(null, new SubscriptionCheck(null), 1, null)).booleanValue()) {
            this.activity.getViewModel().saveLargeImageToGallery(ImageQuality.BEST, false);
            dialog.dismiss();
        } else if (!((Boolean) PremiumStatus.isPremium$default(null, null, 1, null)).booleanValue()) {
            EditPhotoActivity editPhotoActivity = this.activity;
            editPhotoActivity.premiumLauncher.launch(PremiumPlanActivity.createIntent(editPhotoActivity, "select_tier_popup"), null);
        }
        return Unit.INSTANCE;
    }
}
