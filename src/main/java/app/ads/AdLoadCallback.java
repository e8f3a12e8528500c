package app.ads;

/**
 * Hears that an ad that AdsService was asked for has loaded; the ad is the Mobile Ads object
 * (a NativeAd for the native positions).
 */
public interface AdLoadCallback {
    /**
     * The parameter is typed Object, so the receiver casts it to what it asked for.
     */
    void onAdLoaded(Object ad);
}
