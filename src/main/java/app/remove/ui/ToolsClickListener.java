/*
 * Runs one of five click actions, chosen by type, on a target cast per case. Type 0 collapses a
 * BottomSheetToolsView and reports REMOVE_OBJECT to it. Type 1 logs a go-to-settings event,
 * dismisses a permission dialog and runs its settings callback. Type 2 asks the enhance view model
 * to enhance, and type 3 toggles the picker's album panel. Any other value opens the premium
 * screen from settings. A target of the wrong class throws ClassCastException on click.
 */
package app.remove.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import analytics.AnalyticsHolder;
import app.dialog.PermissionDialogFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import databinding.ActivityImagePickerBinding;
import databinding.EnhanceImageBinding;
import enhance.EnhanceImageViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import platform.DefaultApp;
import ixvelio.app.remove.customview.BottomSheetToolsView;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;

public final class ToolsClickListener implements View.OnClickListener {
    // Selects which click action is performed on the target.
    public final int type;
    public final Object target;

    public ToolsClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Only case 3 reads this; it stays false unless the album layout is currently shown.
        boolean visible = false;
        switch (this.type) {
            case 0: {
                BottomSheetToolsView bottomSheetToolsView = (BottomSheetToolsView) this.target;
                BottomSheetToolsView.ToolType toolType = BottomSheetToolsView.ToolType.REMOVE_OBJECT;
                // The sheet is collapsed before the callback runs; a null callback leaves only the
                // collapse.
                bottomSheetToolsView.collapse();
                BottomSheetToolsView.Callback listener = bottomSheetToolsView.callback;
                if (listener != null) {
                    listener.onToolSelected(toolType);
                }
                return;
            }
            case 1: {
                PermissionDialogFragment permissionDialogFragment = (PermissionDialogFragment) this.target;
                Bundle bundle = new Bundle();
                // Double-checked lazy creation: once the instance exists no lock is taken, and the
                // test under the lock prevents a duplicate creation.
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
                firebaseAnalytics.logEvent("POPUP_PERMISSION_CLICK_GO_SETTING", bundle);
                // The dialog is dismissed before onGoSettingsCallback runs, so it is already
                // closing when the callback acts; if the callback is null the click only logs and
                // dismisses.
                permissionDialogFragment.dismiss();
                Function0<Unit> onGoSettingsCallback = permissionDialogFragment.onGoSettingsCallback;
                if (onGoSettingsCallback != null) {
                    onGoSettingsCallback.invoke();
                }
                return;
            }
            case 2: {
                EnhanceImageActivity enhanceImageActivity = (EnhanceImageActivity) this.target;
                EnhanceImageBinding binding = enhanceImageActivity.binding;
                // The mode depends on whether the face toggle is enabled, not on whether it is
                // checked: enabled gives 4 and disabled gives 2. The false argument is always
                // passed.
                int mode = binding.faceToggle.isEnabled() ? 4 : 2;
                enhanceImageActivity.getViewModel().enhanceImage(mode, false);
                return;
            }
            case 3: {
                ImagePickerActivity imagePickerActivity = (ImagePickerActivity) this.target;
                ActivityImagePickerBinding binding = imagePickerActivity.binding;
                View layoutAlbum = binding.layoutAlbum;
                // 0 is View.VISIBLE, so INVISIBLE and GONE both count as hidden.
                if (layoutAlbum.getVisibility() == 0) {
                    visible = true;
                }
                // Passing the opposite of the current state makes each click flip the panel: a
                // shown panel is hidden and a hidden one is shown.
                imagePickerActivity.toggleAlbumPanel(!visible);
                return;
            }
            default: {
                SettingActivity settingActivity = (SettingActivity) this.target;
                Intent intent = new Intent(settingActivity, PremiumPlanActivity.class);
                // The "source" extra differs from the "setting_premium_banner" value that
                // ActionClickListener sends from the same screen.
                intent.putExtra("source", "setting_premium_plan");
                settingActivity.startActivity(intent);
                return;
            }
        }
    }
}
