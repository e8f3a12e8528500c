/*
 * Supplies the OK button of a dialog: its label is read from the activity's string resources, and
 * its action only dismisses the dialog.
 */
package enhance;

import android.app.Dialog;

import app.dialog.DialogAction;
import runtime.RuntimeChecks;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

public final class OkDialogCallback implements DialogAction {
    public final EnhanceImageActivity activity;

    public OkDialogCallback(EnhanceImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(Dialog dialog) {
        // A null dialog is ignored rather than dismissed.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public String getLabel() {
        String string = activity.getString(R.string.common_ok);
        RuntimeChecks.checkNotNullExpressionValue(string, "getString(R.string.common_ok)");
        return string;
    }
}
