/*
 * Inflates the progress dialog layout and binds its content text and spinner image under a
 * ConstraintLayout root; bind checks vContent before vSpinner and throws a NullPointerException
 * naming the first id absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import ixvelio.app.remove.R;

/**
 * View binding for res/layout/progress_dialog.xml, written the way view binding generates it.
 */
public final class ProgressDialogBinding {
    public final ConstraintLayout root;
    public final TextView vContent;
    public final ImageView vSpinner;

    public ProgressDialogBinding(ConstraintLayout root, TextView vContent, ImageView vSpinner) {
        this.root = root;
        this.vContent = vContent;
        this.vSpinner = vSpinner;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ProgressDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProgressDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the caller decides, through attachToParent, whether it joins
        // parent; true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.progress_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProgressDialogBinding bind(View rootView) {
        // getResourceName is called only on failure, so a successful bind does no resource name
        // lookups.
        TextView vContent = rootView.findViewById(R.id.vContent);
        if (vContent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vContent));
        }
        ImageView vSpinner = rootView.findViewById(R.id.vSpinner);
        if (vSpinner == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vSpinner));
        }
        // rootView must itself be a ConstraintLayout, or the cast throws ClassCastException.
        return new ProgressDialogBinding((ConstraintLayout) rootView, vContent, vSpinner);
    }
}
