/*
 * Non-cancellable loading dialog with a spinning image and an optional text line taken from the
 * "dialog_title" argument. The binding is a lazy value built in the constructor and evaluated on
 * first getBinding call. onCreate reads the title, onCreateView returns the lazily inflated root,
 * and onStart clears a window flag. onViewCreated shows the title when it is non-empty, starts the
 * spin and logs under dialogTag.
 */
package app.dialog;

import android.app.Dialog;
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
import app.media.LazyFactory;
import app.media.NullChecks;
import app.media.ViewFinder;
import bindings.LoadingDialogBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import logging.CrashLogger;
import ixvelio.app.remove.R;

public final class LoadingDialogFragment extends DialogFragment {
    /**
     * Created in the constructor, but its factory only runs when getBinding is first called,
     * normally from onCreateView.
     */
    public final Lazy binding;
    /**
     * Empty means no text: onViewCreated only fills and shows vContent when this is non-empty.
     */
    public String dialogTitle = "";
    /**
     * Only used as the logger tag in onViewCreated.
     */
    public String dialogTag = "LoadingDialogFragment";

    public final LoadingDialogBinding getBinding() {
        return (LoadingDialogBinding) this.binding.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(1, R.style.LoadingDialogStyle);
        // A missing arguments bundle and a null stored value both leave the title as the empty
        // string.
        Bundle arguments = getArguments();
        String str = "";
        if (arguments != null) {
            String string = arguments.getString("dialog_title", "");
            if (string != null) {
                str = string;
            }
        }
        this.dialogTitle = str;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        NullChecks.checkNotNullParameter(layoutInflater, "inflater");
        // Made non-cancellable each time the view is created, so back presses and outside touches
        // don't dismiss it.
        setCancelable(false);
        // Evaluates the lazy factory, which inflates loading_dialog with a null parent and checks
        // that both child views exist.
        ConstraintLayout constraintLayout = getBinding().rootView;
        NullChecks.checkNotNullExpressionValue(constraintLayout, "binding.root");
        return constraintLayout;
    }

    @Override
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog may return null, and a dialog may have no window, so either case simply skips
        // the flag change.
        if (dialog != null && (window = dialog.getWindow()) != null) {
            window.clearFlags(2);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        NullChecks.checkNotNullParameter(view, "view");
        if (this.dialogTitle.length() > 0) {
            getBinding().vContent.setText(this.dialogTitle);
            getBinding().vContent.setVisibility(0);
        }
        // Started on each view creation, so a recreated view spins again.
        getBinding().vSpinner.startAnimation(AnimationFactory.spinAnimation());
        String str = this.dialogTag;
        NullChecks.checkNotNullParameter(str, "tag");
        CrashLogger.Logger logger = CrashLogger.instance;
        logger.tag(str);
        logger.log("startAnimation");
    }

    public LoadingDialogFragment() {
        final class LoadingBindingFactory extends Lambda implements Function0 {
            LoadingBindingFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Inflated with no parent. The root must be a ConstraintLayout for the cast in the
                // binding constructor below.
                View inflate = LoadingDialogFragment.this.getLayoutInflater().inflate(R.layout.loading_dialog, (ViewGroup) null, false);
                int i = R.id.vContent;
                TextView textView = (TextView) ViewFinder.findChildViewById(inflate, i);
                if (textView != null) {
                    i = R.id.vSpinner;
                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, i);
                    if (imageView != null) {
                        return new LoadingDialogBinding((ConstraintLayout) inflate, textView, imageView);
                    }
                }
                // Only reached when vContent or vSpinner is missing; i names whichever lookup
                // failed first.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            }
        }

        this.binding = LazyFactory.lazy(new LoadingBindingFactory());
    }
}
