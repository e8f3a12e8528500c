/*
 * Shows a non-cancelable, centered error popup whose views are inflated lazily into an
 * ErrorPopupBinding. The caller sets errorType before the view is created: 2 swaps in the
 * server-error image and the unknown-error title and body, and any other value keeps what the
 * layout defines. The only close path wired here is the vGoSetting view, whose
 * DismissClickListener kind 0 dismisses the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import app.media.Intrinsics;
import app.media.LazyFactory;
import app.media.ViewBindings;

import kotlin.Lazy;
import binding.ErrorPopupBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.R;

public final class ErrorPopupDialog extends DialogFragment {
    public final Lazy binding = LazyFactory.lazy(new BindingProvider());
    /**
     * Read only once, in onViewCreated, so changing it after the view exists has no effect on the
     * shown image or texts.
     */
    public int errorType = 1;

    private final class BindingProvider extends Lambda implements Function0 {
        BindingProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            View view = ErrorPopupDialog.this.getLayoutInflater().inflate(R.layout.error_popup, (ViewGroup) null, false);
            // i tracks the ID being looked up, so the thrown message names the first missing view;
            // for example, tvTitle when only that view is absent.
            int i = R.id.imgMain;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imgMain);
            if (imageView != null) {
                i = R.id.tvContent;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvContent);
                if (textView != null) {
                    i = R.id.tvTitle;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                    if (textView2 != null) {
                        i = R.id.vGoSetting;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.vGoSetting);
                        if (linearLayout != null) {
                            return new ErrorPopupBinding((ConstraintLayout) view, imageView, textView, textView2, linearLayout);
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public final ErrorPopupBinding getBinding() {
        return (ErrorPopupBinding) this.binding.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 1 is DialogFragment.STYLE_NO_TITLE. With no onCreateDialog override, the window size is
        // left to the CenterDialog theme.
        setStyle(1, R.style.CenterDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
            }
        }
        // Back and outside taps do nothing, so the user must press vGoSetting to close the popup.
        setCancelable(false);
        ConstraintLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Only 2 is special-cased; the default of 1 and every other value show the layout's own
        // image and texts.
        if (this.errorType == 2) {
            getBinding().imgMain.setImageResource(R.drawable.ic_server_error);
            getBinding().tvTitle.setText(getString(R.string.popup_error_unknown_title));
            getBinding().tvContent.setText(getString(R.string.popup_error_unknown_body));
        }
        getBinding().vGoSetting.setOnClickListener(new DismissClickListener(this, 0));
    }
}
