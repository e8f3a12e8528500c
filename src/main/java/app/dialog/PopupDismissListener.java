/*
 * Keeps AiTooltipHelper's static list of open popups current by removing each popup from it once
 * it is dismissed.
 */
package app.dialog;

import android.widget.PopupWindow;

import app.media.Intrinsics;

import java.util.ArrayList;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final PopupWindow popupWindow;

    public PopupDismissListener(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onDismiss() {
        PopupWindow popupWindow = this.popupWindow;
        Intrinsics.checkParameter(popupWindow, "$popupWindow");
        ((ArrayList) AiTooltipHelper.windows).remove(popupWindow);
    }
}
