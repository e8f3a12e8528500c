/*
 * Shared click listener whose kind picks the action. Kind 0 forwards the click to the photo
 * editor's action handler, and any other kind opens the stored subscription management URL from
 * the premium plan screen with a VIEW intent. The owner must be the activity that the kind
 * expects, or the cast fails.
 */
package editor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.media.Intrinsics;
import app.remove.base.ActivityHelper;

import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ClickHandler(ActivityHelper activity, int kind) {
        this.kind = kind;
        this.owner = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.owner;
        // Only 0 is tested, so every other value, not just 1, takes the premium branch.
        switch (i) {
            case 0:
                EditPhotoActivity editPhotoActivity = (EditPhotoActivity) obj;
                Intrinsics.checkNotNullParameter(editPhotoActivity, "this$0");
                editPhotoActivity.onEditorActionClick();
                break;
            default:
                PremiumPlanActivity premiumPlanActivity = (PremiumPlanActivity) obj;
                Intrinsics.checkNotNullParameter(premiumPlanActivity, "this$0");
                Context context = IxveLioApplication.instance;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                // The URL is read from the private "snap_edit" preferences; a missing key becomes
                // the empty string, so Uri.parse is never given null.
                String string = context.getSharedPreferences("snap_edit", 0).getString("SUBSCRIPTION_MANAGEMENT_URL", null);
                if (string == null) {
                    string = "";
                }
                Uri parse = Uri.parse(string);
                premiumPlanActivity.startActivity(new Intent("android.intent.action.VIEW", parse));
                break;
        }
    }
}
