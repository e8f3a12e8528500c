/*
 * Binds the single icon of a merge layout to the parent it is inflated into, so getRoot returns
 * that parent; inflate adds the children to it and bind then requires the icon id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ixvelio.app.remove.R;

/**
 * View binding of layout rotation_floating_action_button (a merge layout: its root is the
 * RotationFloatingActionButton it is inflated into).
 */
public final class RotationFloatingActionButtonBinding {
    private final View rootView;
    public final ImageView icon;

    public RotationFloatingActionButtonBinding(View rootView, ImageView icon) {
        this.rootView = rootView;
        this.icon = icon;
    }

    public View getRoot() {
        return rootView;
    }

    public static RotationFloatingActionButtonBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A merge layout cannot be inflated without a parent, so null is rejected before
        // inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.rotation_floating_action_button, parent);
        return bind(parent);
    }

    public static RotationFloatingActionButtonBinding bind(View rootView) {
        // Unlike inflate, bind can be given any view already holding the merged children, such as
        // a parent inflated earlier.
        ImageView icon = rootView.findViewById(R.id.icon);
        if (icon == null) {
            String missingId = rootView.getResources().getResourceName(R.id.icon);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new RotationFloatingActionButtonBinding(rootView, icon);
    }
}
