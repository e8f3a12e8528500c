// Stands in for androidx.fragment.app.DialogFragment under the obfuscated name l_2 that
// app.dialog.ConfirmDialogFragment extends: M = onCreate, N = onCreateView, X = onViewCreated,
// J = onActivityCreated, x0 = setStyle, w0 = setCancelable, t0 = dismiss, s = getLayoutInflater,
// E0 = the dialog (mDialog), c0_3 = the "super was called" flag (mCalled).
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class l_2 extends DialogFragment {
    protected Dialog E0;
    protected boolean c0_3;

    public void M(Bundle bundle) {
        super.onCreate(bundle);
    }

    public View N(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return super.onCreateView(inflater, container, bundle);
    }

    public void X(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    public void J(Bundle bundle) {
        c0_3 = true;
    }

    public final void x0(int style, int theme) {
        setStyle(style, theme);
    }

    public final void w0(boolean cancelable) {
        setCancelable(cancelable);
    }

    public final void t0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    public final LayoutInflater s() {
        return getLayoutInflater();
    }

    @Override
    public void onCreate(Bundle bundle) {
        M(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        E0 = getDialog();
        return N(inflater, container, bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        X(view, bundle);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onActivityCreated(Bundle bundle) {
        c0_3 = false;
        J(bundle);
        if (c0_3) {
            super.onActivityCreated(bundle);
        }
    }
}
