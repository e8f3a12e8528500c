/*
 * Binds the icon and label of a merge layout to the parent they are inflated into, so getRoot
 * returns that parent. inflate attaches the children before bind looks them up by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ixvelio.app.remove.R;

/** View binding of layout horizontal_tool_item_view (a merge layout: its root is the parent it is inflated into). */
public final class HorizontalToolItemViewBinding {
    private final View rootView;
    public final ImageView icon;
    public final TextView text;

    public HorizontalToolItemViewBinding(View rootView, ImageView icon, TextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.text = text;
    }

    public View getRoot() {
        return rootView;
    }

    public static HorizontalToolItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A merge layout has no root of its own, so its children must be inflated directly into a
        // non-null parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.horizontal_tool_item_view, parent);
        return bind(parent);
    }

    public static HorizontalToolItemViewBinding bind(View rootView) {
        // id is updated before each lookup so the error below names whichever view was missing
        // first, e.g. R.id.text when only the icon is found.
        int id = R.id.icon;
        ImageView icon = rootView.findViewById(id);
        if (icon != null) {
            id = R.id.text;
            TextView text = rootView.findViewById(id);
            if (text != null) {
                return new HorizontalToolItemViewBinding(rootView, icon, text);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
