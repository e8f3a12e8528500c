/*
 * Shows a modal confirm/cancel popup whose title, body and button labels come from public fields
 * that a caller sets before the view is created. The layout binding is built lazily: onCreateView
 * is the first caller of getBinding and returns its root, then onViewCreated copies the texts into
 * the views and attaches a click listener to each button row. The dialog is made non-cancelable,
 * so closing it depends on the button handlers.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.media.NullChecks;
import app.media.LazyFactory;
import app.media.ViewLookup;

import app.remove.ui.PopupClickListener;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.databinding.DialogConfirmBinding;

import ixvelio.app.remove.R;

public final class ConfirmDialogFragment extends DialogFragment {
    /**
     * Builds the binding through BindingFactory on first getValue instead of in the constructor,
     * so inflation uses the fragment's layout inflater only once the lifecycle asks for the view.
     */
    public final Lazy bindingLazy;
    public String cancelText;
    public String confirmText;
    public String contentText;
    public Function0<Unit> onConfirmCallback;
    public Function0<Unit> onDismissCallback;
    /**
     * An empty title hides the title view in onViewCreated; the other texts are shown even when
     * empty.
     */
    public String titleText = "";

    public ConfirmDialogFragment() {
        super();
        String str = "";
        this.contentText = str;
        this.cancelText = str;
        this.confirmText = str;
        this.bindingLazy = LazyFactory.lazy(new BindingFactory());
    }

    public final DialogConfirmBinding getBinding() {
        return (DialogConfirmBinding) this.bindingLazy.getValue();
    }

    /* Inflates dialog_confirm and binds its views, failing on the first missing one. */
    private final class BindingFactory extends Lambda<DialogConfirmBinding> implements Function0<DialogConfirmBinding> {
        public BindingFactory() {
            super(0);
        }

        @Override
        public DialogConfirmBinding invoke() {
            View inflate = ConfirmDialogFragment.this.getLayoutInflater().inflate(R.layout.dialog_confirm, (ViewGroup) null, false);
            // i always holds the ID currently being looked up, so the exception below names the
            // first view that was not found; for example, a missing tvContent leaves i at
            // R.id.tvContent.
            int i = R.id.tvCancel;
            TextView textView = (TextView) ViewLookup.findChildViewById(inflate, R.id.tvCancel);
            if (textView != null) {
                i = R.id.tvConfirm;
                TextView textView2 = (TextView) ViewLookup.findChildViewById(inflate, R.id.tvConfirm);
                if (textView2 != null) {
                    i = R.id.tvContent;
                    TextView textView3 = (TextView) ViewLookup.findChildViewById(inflate, R.id.tvContent);
                    if (textView3 != null) {
                        i = R.id.tvTitle;
                        TextView textView4 = (TextView) ViewLookup.findChildViewById(inflate, R.id.tvTitle);
                        if (textView4 != null) {
                            i = R.id.vCancel;
                            LinearLayout linearLayout = (LinearLayout) ViewLookup.findChildViewById(inflate, R.id.vCancel);
                            if (linearLayout != null) {
                                i = R.id.vConfirm;
                                LinearLayout linearLayout2 = (LinearLayout) ViewLookup.findChildViewById(inflate, R.id.vConfirm);
                                if (linearLayout2 != null) {
                                    return new DialogConfirmBinding((LinearLayout) inflate, textView, textView2, textView3, textView4, linearLayout, linearLayout2);
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs before the dialog is built: STYLE_NO_TITLE drops the window title and CenterDialog
        // supplies the theme.
        setStyle(STYLE_NO_TITLE, R.style.CenterDialog);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        NullChecks.checkParameter(layoutInflater, "inflater");
        Dialog dialog = getDialog();
        // The rounded background is applied only when the dialog and its window already exist;
        // otherwise the window keeps its default background.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
            }
        }
        // Made not cancelable before the view is returned.
        setCancelable(false);
        LinearLayout linearLayout = getBinding().root;
        NullChecks.checkExpression(linearLayout, "binding.root");
        return linearLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        NullChecks.checkParameter(view, "view");
        // 8 is View.GONE, so a missing title takes no space instead of leaving a blank line.
        if (this.titleText.length() > 0) {
            getBinding().tvTitle.setText(this.titleText);
        } else {
            getBinding().tvTitle.setVisibility(8);
        }
        getBinding().tvContent.setText(this.contentText);
        getBinding().tvCancel.setText(this.cancelText);
        getBinding().tvConfirm.setText(this.confirmText);
        // Cancel goes through ConfirmDismissListener, which runs onDismissCallback before
        // dismissing.
        getBinding().vCancel.setOnClickListener(new ConfirmDismissListener(this));
        getBinding().vConfirm.setOnClickListener(new PopupClickListener(this, 1));
    }
}
