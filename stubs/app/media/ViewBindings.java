// Stands in for androidx.viewbinding.ViewBindings (not on the class path): findChildViewById, which the generated view
// bindings call (also spelled findChild). ViewFinder, ViewLookup and bs0.f are the same call under other names.
package app.media;

import android.view.View;
import android.view.ViewGroup;

public class ViewBindings {
    ViewBindings() {
    }

    /** The first direct child's descendant (or the child itself) with this id, or null; rootView itself is skipped. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            T view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public static <T extends View> T findChild(View rootView, int id) {
        return findChildViewById(rootView, id);
    }
}
