/*
 * Runs one of five click actions, chosen by the int type given at construction, on a target stored
 * as Object and cast inside each case. Type 0 collapses a BottomSheetToolsView and reports the
 * ENHANCE tool to it. Type 1 logs a close event and dismisses a rating dialog. Type 2 dismisses
 * the enhance-screen tutorial and logs it. Type 3 closes the picker's album panel, and any other
 * value opens the premium screen from settings. The type and target must match, or the cast throws
 * ClassCastException when the click arrives.
 */
package app.remove.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import analytics.AnalyticsHolder;
import app.dialog.RateAppDialogFragment;
import androidx.fragment.app.DialogFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import platform.DefaultApp;
import ixvelio.app.remove.customview.BottomSheetToolsView;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;

public final class ActionClickListener implements View.OnClickListener {
    // Selects which click action is performed on the target.
    public final int type;
    /**
     * Typed as Object and cast separately in each case, so nothing checks that it fits the type
     * until the view is clicked.
     */
    public final Object target;

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                BottomSheetToolsView bottomSheetToolsView = (BottomSheetToolsView) this.target;
                BottomSheetToolsView.ToolType toolType = BottomSheetToolsView.ToolType.ENHANCE;
                // The sheet is collapsed before the callback is told, so it is already closing
                // when the callback reacts; with a null callback the click only collapses it.
                bottomSheetToolsView.collapse();
                BottomSheetToolsView.Callback listener = bottomSheetToolsView.callback;
                if (listener != null) {
                    listener.onToolSelected(toolType);
                }
                return;
            }
            case 1: {
                DialogFragment dialogFragment = (RateAppDialogFragment) this.target;
                Bundle bundle = new Bundle();
                // The instance is created lazily with a double check. The unlocked test skips the
                // lock once the instance exists, and the second test inside the lock stops two
                // threads from both creating it.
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
                // The event is sent with an empty bundle, so it carries no parameters, and it is
                // logged before the dialog is dismissed.
                firebaseAnalytics.logEvent("POPUP_RATE_APP_CLICK_CLOSE", bundle);
                dialogFragment.dismiss();
                return;
            }
            case 2: {
                EnhanceImageActivity enhanceImageActivity = (EnhanceImageActivity) this.target;
                // Here the tutorial is dismissed first and the event logged afterwards, the
                // reverse of the order in ModelSpotlightClickListener.
                enhanceImageActivity.dismissTutorial();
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
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
                firebaseAnalytics.logEvent("TUTORIAL_VIEW_BEFORE_AFTER_CLICK_DISMISS", bundle);
                return;
            }
            case 3: {
                ImagePickerActivity imagePickerActivity = (ImagePickerActivity) this.target;
                // false always hides the panel, whereas ToolsClickListener type 3 passes the
                // opposite of the panel's current visibility.
                imagePickerActivity.toggleAlbumPanel(false);
                return;
            }
            default: {
                SettingActivity settingActivity = (SettingActivity) this.target;
                Intent intent = new Intent(settingActivity, PremiumPlanActivity.class);
                // The "source" extra gives this entry its own value, distinct from the
                // "setting_premium_plan" value sent by ToolsClickListener.
                intent.putExtra("source", "setting_premium_banner");
                settingActivity.startActivity(intent);
                return;
            }
        }
    }
}
