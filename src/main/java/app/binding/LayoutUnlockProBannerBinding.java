/*
 * Wraps the root FrameLayout of the unlock-pro banner layout; it looks up no children, so binding
 * is only a null check and a cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ixvelio.app.remove.R;

/** View binding of layout layout_unlock_pro_banner (the upsell banner, included in home as HomeBinding's field). */
public final class LayoutUnlockProBannerBinding {
    public final FrameLayout root;

    public LayoutUnlockProBannerBinding(FrameLayout root) {
        this.root = root;
    }

    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates without attaching and adds the view itself when attachToParent is true, so parent
     * must then be non-null.
     */
    public static LayoutUnlockProBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_unlock_pro_banner, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * A null view throws NullPointerException, and a root that is not a FrameLayout throws
     * ClassCastException.
     */
    public static LayoutUnlockProBannerBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LayoutUnlockProBannerBinding((FrameLayout) rootView);
    }
}
