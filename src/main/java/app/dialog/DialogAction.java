/*
 * The label and tap handler for one dialog button.
 */
package app.dialog;

import android.app.Dialog;

public interface DialogAction {
    String getLabel();

    void onAction(Dialog dialog);
}
