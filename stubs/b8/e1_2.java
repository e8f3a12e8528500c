// Stands in for the Google Mobile Ads SDK's log (h = a verbose line under the tag "Ads").
package b8;

import android.util.Log;

public final class e1_2 {
    private e1_2() {
    }

    public static void h(String message) {
        Log.v("Ads", message);
    }
}
