/*
 * Shows a cancelable loading popup with a spinning image and an optional message, taken from the
 * dialog_title argument. The view binding is inflated lazily on the first getBinding call and then
 * reused, so onCreateView and onViewCreated work on the same views. Cancelling the popup finishes
 * the host activity rather than only closing the popup. The back key can cancel it, but a tap
 * outside cannot. The window's background dimming is cleared each time the dialog starts.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import anim.AnimationFactory;
import kotlin.Lazy;
import databinding.ProgressDialogBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import app.media.Intrinsics;
import app.media.LazyFactory;
import app.media.ViewBindings;
import ixvelio.app.remove.R;

public final class ProgressDialog extends DialogFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Holds the binding until first use; the factory below runs once, and each getBinding call
     * returns that same instance.
     */
    public final Lazy binding;
    /**
     * Empty means no message; onViewCreated leaves the text view untouched in that case.
     */
    public String title = "";

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public ProgressDialog() {
        final class BindingFactory extends Lambda implements Function0 {
            public BindingFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                ProgressDialog progressDialog = ProgressDialog.this;
                View inflate = progressDialog.getLayoutInflater().inflate(R.layout.progress_dialog, null, false);
                // myResId follows the view being looked up, so the exception below names the first
                // missing one. For example, if vContent is found but vSpinner is not, the message
                // names vSpinner.
                int myResId = R.id.vContent;
                TextView vContent = (TextView) ViewBindings.findChildViewById(inflate, R.id.vContent);
                if (vContent != null) {
                    myResId = R.id.vSpinner;
                    ImageView vSpinner = (ImageView) ViewBindings.findChildViewById(inflate, R.id.vSpinner);
                    if (vSpinner != null) {
                        return new ProgressDialogBinding((ConstraintLayout) inflate, vContent, vSpinner);
                    }
                }
                Resources resources = inflate.getResources();
                String myResName = resources.getResourceName(myResId);
                // A layout without either view fails on the first getBinding call, which is in
                // onCreateView.
                throw new NullPointerException("Missing required view with ID: ".concat(myResName));
            }
        }
        this.binding = LazyFactory.lazy(new BindingFactory());
    }

    public final ProgressDialogBinding getBinding() {
        return (ProgressDialogBinding) this.binding.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is DialogFragment.STYLE_NORMAL, combined with the loading theme.
        setStyle(0, R.style.LoadingDialogStyle);
        Bundle bundle2 = getArguments();
        String title = "";
        if (bundle2 != null) {
            // The empty default covers a fragment created without arguments or without the
            // dialog_title key.
            String string = bundle2.getString("dialog_title", "");
            if (string != null) {
                title = string;
            }
        }
        this.title = title;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Cancelable so the back key can close the popup, which then finishes the activity through
        // onCancel.
        setCancelable(true);
        ConstraintLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        // Outside taps are ignored, so only the back key or code can cancel.
        onCreateDialog.setCanceledOnTouchOutside(false);
        return onCreateDialog;
    }

    @Override
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (!(dialog == null || (window = dialog.getWindow()) == null)) {
            // Flag 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND; clearing it leaves the screen
            // behind the popup undimmed. Both the dialog and its window may be null, so each is
            // checked.
            window.clearFlags(2);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The message is set and made visible (0) only for a non-empty title.
        if (this.title.length() > 0) {
            getBinding().vContent.setText(this.title);
            getBinding().vContent.setVisibility(0);
        }
        // The spin animation starts each time the view is created.
        getBinding().vSpinner.startAnimation(AnimationFactory.spinAnimation());
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        Activity activity = getActivity();
        // The activity is null when the fragment is detached, and then nothing is finished.
        if (activity != null) {
            activity.finish();
        }
    }
}
