/*
 * Gathers the title, content and two action rows of the confirm dialog layout behind fields.
 * inflate builds the layout without attaching it, adds it to the parent only when asked, and
 * passes the root to bind. bind looks up the six children one by one and throws as soon as one is
 * missing, so an instance it returns always has all of them. The binding keeps no state beyond
 * these references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import ixvelio.app.remove.R;

/**
 * View binding for res/layout/dialog_confirm.xml, written the way view binding generates it.
 */
public final class DialogConfirmBinding {
    /**
     * Layout root, cast to LinearLayout at the end of bind.
     */
    public final LinearLayout root;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final TextView tvContent;
    public final TextView tvTitle;
    public final LinearLayout vCancel;
    public final LinearLayout vConfirm;

    public DialogConfirmBinding(LinearLayout root, TextView tvCancel, TextView tvConfirm, TextView tvContent, TextView tvTitle, LinearLayout vCancel, LinearLayout vConfirm) {
        this.root = root;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.vCancel = vCancel;
        this.vConfirm = vConfirm;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and no attachment, which is the usual path when the view becomes a
     * dialog's content.
     */
    public static DialogConfirmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is added to parent after inflation only when attachToParent is true; parent must
     * then be non-null.
     */
    public static DialogConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each child is checked right after its lookup, and a miss throws at once. The first absent id
     * in the order tvCancel, tvConfirm, tvContent, tvTitle, vCancel, vConfirm is the one reported,
     * and later children are not looked up.
     */
    public static DialogConfirmBinding bind(View rootView) {
        TextView tvCancel = rootView.findViewById(R.id.tvCancel);
        if (tvCancel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvCancel));
        }
        TextView tvConfirm = rootView.findViewById(R.id.tvConfirm);
        if (tvConfirm == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvConfirm));
        }
        TextView tvContent = rootView.findViewById(R.id.tvContent);
        if (tvContent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvContent));
        }
        TextView tvTitle = rootView.findViewById(R.id.tvTitle);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvTitle));
        }
        LinearLayout vCancel = rootView.findViewById(R.id.vCancel);
        if (vCancel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vCancel));
        }
        LinearLayout vConfirm = rootView.findViewById(R.id.vConfirm);
        if (vConfirm == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vConfirm));
        }
        // All six children were found; the root must be a LinearLayout or this cast throws
        // ClassCastException.
        return new DialogConfirmBinding((LinearLayout) rootView, tvCancel, tvConfirm, tvContent, tvTitle, vCancel, vConfirm);
    }
}
