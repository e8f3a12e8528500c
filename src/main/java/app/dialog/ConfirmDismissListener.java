/*
 * Handles the cancel row of ConfirmDialogFragment: the fragment's onDismissCallback, read at click
 * time, runs first if set, and the dialog is then dismissed whether or not a callback exists.
 */
package app.dialog;

import android.view.View;

import app.media.NullChecks;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ConfirmDismissListener implements View.OnClickListener {
    public final ConfirmDialogFragment dialog;

    public ConfirmDismissListener(ConfirmDialogFragment confirmDialogFragment) {
        this.dialog = confirmDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ConfirmDialogFragment confirmDialogFragment = this.dialog;
        NullChecks.checkParameter(confirmDialogFragment, "this$0");
        Function0<Unit> callback = confirmDialogFragment.onDismissCallback;
        if (callback != null) {
            callback.invoke();
        }
        confirmDialogFragment.dismiss();
    }
}
