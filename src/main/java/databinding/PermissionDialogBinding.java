/*
 * Inflates the permission dialog layout and binds its image, message text and two LinearLayouts,
 * vCancel and vGoSetting, under a ConstraintLayout root. Each inflate overload builds the view
 * unattached, adds it to the parent when asked, then calls bind. bind checks the four ids in turn
 * and throws a NullPointerException naming the first missing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import ixvelio.app.remove.R;

/**
 * View binding for res/layout/dialog_permission.xml, written the way view binding generates it.
 */
public final class PermissionDialogBinding {
    public final ConstraintLayout root;
    public final ImageView imgPermission;
    public final TextView tvPermission;
    public final LinearLayout vCancel;
    public final LinearLayout vGoSetting;

    public PermissionDialogBinding(ConstraintLayout root, ImageView imgPermission, TextView tvPermission, LinearLayout vCancel, LinearLayout vGoSetting) {
        this.root = root;
        this.imgPermission = imgPermission;
        this.tvPermission = tvPermission;
        this.vCancel = vCancel;
        this.vGoSetting = vGoSetting;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static PermissionDialogBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the returned root is detached and must be added to a window or
        // view by the caller.
        return inflate(inflater, null, false);
    }

    public static PermissionDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is still passed while attach is false so the root receives layout params that
        // fit it; adding it happens only in the next step, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PermissionDialogBinding bind(View rootView) {
        ImageView imgPermission = rootView.findViewById(R.id.imgPermission);
        if (imgPermission == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imgPermission));
        }
        TextView tvPermission = rootView.findViewById(R.id.tvPermission);
        if (tvPermission == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvPermission));
        }
        LinearLayout vCancel = rootView.findViewById(R.id.vCancel);
        if (vCancel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vCancel));
        }
        LinearLayout vGoSetting = rootView.findViewById(R.id.vGoSetting);
        if (vGoSetting == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vGoSetting));
        }
        // Casting the root last means a non-ConstraintLayout root fails with ClassCastException
        // only after all four children were found.
        return new PermissionDialogBinding((ConstraintLayout) rootView, imgPermission, tvPermission, vCancel, vGoSetting);
    }
}
