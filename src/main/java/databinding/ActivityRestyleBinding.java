/*
 * Gives the restyle screen typed, final references to its root and six child views, so callers do
 * not repeat lookups. Both inflate paths build the view tree and then call bind, and bind can also
 * wrap a tree the caller already has. bind resolves every child by ID, stops at the first one that
 * is absent, and passes them all with the cast root to the constructor. The object keeps no state
 * beyond these references.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.otaliastudios.zoom.ZoomImageView;
import ixvelio.app.remove.R;

/**
 * View binding for res/layout/activity_restyle.xml, written the way view binding generates it.
 */
public final class ActivityRestyleBinding {
    /**
     * Top-level view of the layout; bind casts whatever view it receives to FrameLayout, so a
     * layout whose root is another type fails there with ClassCastException.
     */
    public final FrameLayout root;
    public final View blockView;
    public final TextView btnBack;
    public final Button btnCompare;
    public final Button btnSave;
    public final EpoxyRecyclerView rvStyles;
    public final ZoomImageView vSnapPad;

    public ActivityRestyleBinding(FrameLayout root, View blockView, TextView btnBack, Button btnCompare, Button btnSave, EpoxyRecyclerView rvStyles, ZoomImageView vSnapPad) {
        this.root = root;
        this.blockView = blockView;
        this.btnBack = btnBack;
        this.btnCompare = btnCompare;
        this.btnSave = btnSave;
        this.rvStyles = rvStyles;
        this.vSnapPad = vSnapPad;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static ActivityRestyleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRestyleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always passes false, so the call returns the layout's own root rather than the parent; a
        // given parent still supplies layout params, and attaching is left to the explicit addView
        // below.
        View root = inflater.inflate(R.layout.activity_restyle, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and parent must then be non-null or this
            // call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityRestyleBinding bind(View rootView) {
        // findViewById searches rootView and its descendants; the first ID not found ends binding
        // with a NullPointerException carrying the resource name, so views checked after it are
        // never looked up.
        View blockView = rootView.findViewById(R.id.blockView);
        if (blockView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.blockView));
        }
        TextView btnBack = rootView.findViewById(R.id.btnBack);
        if (btnBack == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnBack));
        }
        Button btnCompare = rootView.findViewById(R.id.btnCompare);
        if (btnCompare == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnCompare));
        }
        Button btnSave = rootView.findViewById(R.id.btnSave);
        if (btnSave == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnSave));
        }
        // The local's declared type is the cast target, so a view with this ID that is not an
        // EpoxyRecyclerView throws ClassCastException here.
        EpoxyRecyclerView rvStyles = rootView.findViewById(R.id.rvStyles);
        if (rvStyles == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rvStyles));
        }
        ZoomImageView vSnapPad = rootView.findViewById(R.id.vSnapPad);
        if (vSnapPad == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vSnapPad));
        }
        return new ActivityRestyleBinding((FrameLayout) rootView, blockView, btnBack, btnCompare, btnSave, rvStyles, vSnapPad);
    }
}
