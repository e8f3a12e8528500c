// Stands in for Coil's Context.getDrawableCompat (coil.util's Contexts) under the name the code uses (e): the drawable
// resource, which must exist.
package app.media;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class yo0 {
    private yo0() {
    }

    public static Drawable e(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable == null) {
            throw new IllegalStateException("Invalid resource ID: " + resId);
        }
        return drawable;
    }
}
