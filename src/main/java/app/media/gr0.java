package app.media;

import android.app.Activity;

/** WindowDimmer.dim under the obfuscated name the code calls (a). */
public final class gr0 {
    private gr0() {
    }

    public static void a(Activity activity, int colorRes, boolean lightStatusBar) {
        // Same arguments in the same order, and no behaviour of its own.
        WindowDimmer.dim(activity, colorRes, lightStatusBar);
    }
}
