// Stands in for Google Mobile Ads' MobileAds: no ad server can be reached here, so initializing
// does nothing and every ad load of this stand-in is answered with no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public final class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }

    /**
     * Stand-in only: answers an ad load with a no-fill LoadAdError, delivered on the main looper
     * as the SDK delivers its load callbacks.
     */
    public static void answerNoFill(Consumer<LoadAdError> onFailedToLoad) {
        LoadAdError error = new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", ERROR_DOMAIN);
        new Handler(Looper.getMainLooper()).post(() -> onFailedToLoad.accept(error));
    }
}
