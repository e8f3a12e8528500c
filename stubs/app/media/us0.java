// Stands in for Coil's singleton `context.imageLoader` (coil.Coil.imageLoader) under the name the code uses (a),
// giving the j2.e_2 loader stand-in.
package app.media;

import android.content.Context;

import coil.Coil;

public final class us0 {
    private us0() {
    }

    public static j2.e_2 a(Context context) {
        return new j2.g_2(context, Coil.imageLoader(context));
    }
}
