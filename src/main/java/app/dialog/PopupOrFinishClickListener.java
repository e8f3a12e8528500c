/*
 * A click router with two outcomes chosen by action code: 0 dismisses the wrapped PopupWindow, and
 * any other code finishes the wrapped SettingActivity. The target passed in must therefore match
 * the code.
 */
package app.dialog;

import android.view.View;
import android.widget.PopupWindow;

import app.media.Intrinsics;

import ixvelio.app.remove.screen.setting.SettingActivity;

public final class PopupOrFinishClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public PopupOrFinishClickListener(Object obj, int action) {
        this.action = action;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int which = this.action;
        Object obj = this.target;
        switch (which) {
            case 0:
                PopupWindow popupWindow = (PopupWindow) obj;
                Intrinsics.checkParameter(popupWindow, "$popupWindow");
                popupWindow.dismiss();
                return;
            default:
                SettingActivity settingActivity = (SettingActivity) obj;
                Intrinsics.checkParameter(settingActivity, "this$0");
                // finish closes the settings screen and returns to whatever is beneath it in the
                // task.
                settingActivity.finish();
                return;
        }
    }
}
