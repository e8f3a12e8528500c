// Stands in for androidx.viewbinding.ViewBindings under the name the code uses: f is findChildViewById.
package app.media;

import android.view.View;

public final class bs0 {
    private bs0() {
    }

    public static <T extends View> T f(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
