/*
 * Wraps the root FrameLayout of the home banner layout; it looks up no children, so binding is
 * only a null check and a cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ixvelio.app.remove.R;

/** View binding of layout layout_home_banner (the enhance "try now" banner, included in home as HomeBinding's field). */
public final class LayoutHomeBannerBinding {
    public final FrameLayout root;

    public LayoutHomeBannerBinding(FrameLayout root) {
        this.root = root;
    }

    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates without attaching and adds the view itself when asked; parent must be non-null in
     * that case.
     */
    public static LayoutHomeBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_home_banner, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * A null view throws NullPointerException; a root that is not a FrameLayout throws
     * ClassCastException in the cast below.
     */
    public static LayoutHomeBannerBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LayoutHomeBannerBinding((FrameLayout) rootView);
    }
}
