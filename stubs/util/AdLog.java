// Stands in for the Google Mobile Ads SDK's log (debug and verbose lines under the tag "Ads").
package util;

import android.util.Log;

public final class AdLog {
    private AdLog() {
    }

    public static void debug(String message) {
        Log.d("Ads", message);
    }

    public static void verbose(String message) {
        Log.v("Ads", message);
    }
}
