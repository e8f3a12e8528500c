/*
 * Runs one of four click actions, chosen by type, on a target cast per case. Type 0 only collapses
 * a BottomSheetToolsView. Type 1 logs a cancel event and dismisses a PermissionDialogFragment.
 * Type 2 hides the unlock view and starts the premium screen through the activity's result
 * launcher. Any other value logs a feedback event and opens an email from the settings screen. A
 * target of the wrong class throws ClassCastException on click.
 */
package app.remove.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import analytics.AnalyticsHolder;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.DialogFragment;
import app.dialog.PermissionDialogFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import platform.DefaultApp;
import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.BottomSheetToolsView;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;
import util.ConfigInitializer;

public final class PopupClickListener2 implements View.OnClickListener {
    // Selects which click action is performed on the target.
    public final int type;
    public final Object target;

    public PopupClickListener2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                BottomSheetToolsView bottomSheetToolsView = (BottomSheetToolsView) this.target;
                // Unlike the tool cases in the other listeners, this only collapses the sheet; no
                // callback is told that a tool was chosen.
                bottomSheetToolsView.collapse();
                return;
            }
            case 1: {
                DialogFragment dialogFragment = (PermissionDialogFragment) this.target;
                Bundle bundle = new Bundle();
                // The analytics instance is created lazily under a double check; the inner test
                // inside the lock stops two racing threads from both creating it.
                if (AnalyticsHolder.analytics == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.analytics == null) {
                            DefaultApp app = DefaultApp.getInstance();
                            app.checkNotDeleted();
                            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.applicationContext);
                        }
                    }
                }
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
                firebaseAnalytics.logEvent("POPUP_PERMISSION_CLICK_CANCEL", bundle);
                // The event is logged before dismiss, and no settings callback runs, unlike
                // ToolsClickListener type 1.
                dialogFragment.dismiss();
                return;
            }
            case 2: {
                EnhanceImageActivity enhanceImageActivity = (EnhanceImageActivity) this.target;
                View vUnlockPro = enhanceImageActivity.binding.vUnlockPro;
                // 8 is View.GONE, so the view is hidden and stops taking layout space before the
                // premium screen starts.
                vUnlockPro.setVisibility(8);
                ActivityResultLauncher<Intent> activityResultLauncher = enhanceImageActivity.premiumLauncher;
                Intent intent = new Intent(enhanceImageActivity, PremiumPlanActivity.class);
                intent.putExtra("source", "image_enhance_more_face_detected");
                // Starting through the registered launcher instead of startActivity delivers the
                // premium screen's result to the callback the launcher was registered with.
                activityResultLauncher.launch(intent, null);
                return;
            }
            default: {
                SettingActivity settingActivity = (SettingActivity) this.target;
                Bundle bundle = new Bundle();
                if (AnalyticsHolder.analytics == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.analytics == null) {
                            DefaultApp app = DefaultApp.getInstance();
                            app.checkNotDeleted();
                            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.applicationContext);
                        }
                    }
                }
                // Event is logged before the email is prepared, so it is recorded even if sending
                // fails.
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
                firebaseAnalytics.logEvent("SETTING_CLICK_FEEDBACK", bundle);
                // The subject resource takes one format argument, filled here with a literal.
                String string = settingActivity.getString(R.string.rating_email_subject, "3.1.0");
                // Passes the activity as context, a fixed recipient and the formatted subject to
                // the helper.
                ConfigInitializer.sendEmail(settingActivity, "support@feedback.example", string);
                return;
            }
        }
    }
}
