/*
 * Binds the share dialog layout, exposing a close ImageButton, two LinearLayouts (btnExit,
 * btnShare), an image view and four text views. inflate builds the tree without letting the
 * inflater attach it and then calls bind. bind resolves the eight children by ID in declaration
 * order, aborts on the first missing one, and wraps the cast root together with them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import ixvelio.app.remove.R;

/**
 * View binding for res/layout/dialog_share.xml, written the way view binding generates it.
 */
public final class DialogShareBinding {
    /**
     * Must be a ConstraintLayout; bind casts the root without an instanceof check, so another root
     * type throws ClassCastException.
     */
    public final ConstraintLayout root;
    public final ImageButton btnClose;
    /**
     * Despite the btn prefix these are LinearLayouts; the layout must declare them as such, or
     * bind's assignment throws ClassCastException.
     */
    public final LinearLayout btnExit;
    public final LinearLayout btnShare;
    public final ImageView ivShareImage;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final TextView tvShareBody;
    public final TextView tvShareTitle;

    public DialogShareBinding(ConstraintLayout root, ImageButton btnClose, LinearLayout btnExit, LinearLayout btnShare, ImageView ivShareImage, TextView tvCancel, TextView tvConfirm, TextView tvShareBody, TextView tvShareTitle) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnExit = btnExit;
        this.btnShare = btnShare;
        this.ivShareImage = ivShareImage;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvShareBody = tvShareBody;
        this.tvShareTitle = tvShareTitle;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static DialogShareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogShareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the dialog's root and not the parent; a
        // parent, when present, only shapes the root's layout params.
        View root = inflater.inflate(R.layout.dialog_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogShareBinding bind(View rootView) {
        // Each lookup below either yields a view of the declared type or ends bind: a missing ID
        // gives a NullPointerException with the resource name, and a wrong element type gives a
        // ClassCastException at the assignment.
        ImageButton btnClose = rootView.findViewById(R.id.btnClose);
        if (btnClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnClose));
        }
        LinearLayout btnExit = rootView.findViewById(R.id.btnExit);
        if (btnExit == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnExit));
        }
        LinearLayout btnShare = rootView.findViewById(R.id.btnShare);
        if (btnShare == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnShare));
        }
        ImageView ivShareImage = rootView.findViewById(R.id.ivShareImage);
        if (ivShareImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivShareImage));
        }
        TextView tvCancel = rootView.findViewById(R.id.tvCancel);
        if (tvCancel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvCancel));
        }
        TextView tvConfirm = rootView.findViewById(R.id.tvConfirm);
        if (tvConfirm == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvConfirm));
        }
        TextView tvShareBody = rootView.findViewById(R.id.tvShareBody);
        if (tvShareBody == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvShareBody));
        }
        TextView tvShareTitle = rootView.findViewById(R.id.tvShareTitle);
        if (tvShareTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvShareTitle));
        }
        // tvCancel, tvConfirm, tvShareBody and tvShareTitle are all TextViews passed in a row, so
        // their order here must track the constructor's parameters exactly; the compiler cannot
        // catch a swap.
        return new DialogShareBinding((ConstraintLayout) rootView, btnClose, btnExit, btnShare, ivShareImage, tvCancel, tvConfirm, tvShareBody, tvShareTitle);
    }
}
