/*
 * Wraps the developer layout, a LinearLayout root with one required ImageView, in a holder built
 * by inflate or bind.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ixvelio.app.remove.R;

/** View binding of layout developer (DeveloperActivity). */
public final class DeveloperBinding {
    private final LinearLayout rootView;
    public final ImageView btnClose;

    public DeveloperBinding(LinearLayout rootView, ImageView btnClose) {
        this.rootView = rootView;
        this.btnClose = btnClose;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DeveloperBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only resolves layout params; the root is added by hand when attachToParent is
     * true, which requires a non-null parent.
     */
    public static DeveloperBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.developer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The labeled block lets a null lookup break straight to the shared throw. id is declared
     * outside the block, so the message still names btnClose. On success the method returns from
     * inside the block and skips the throw; a root that is not a LinearLayout fails with
     * ClassCastException at that return.
     */
    public static DeveloperBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnClose;
            ImageView btnClose = rootView.findViewById(id);
            if (btnClose == null) break missingId;
            return new DeveloperBinding((LinearLayout) rootView, btnClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
