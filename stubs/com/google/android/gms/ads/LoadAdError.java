// Stands in for Google Mobile Ads' LoadAdError (without its ResponseInfo): why an ad load failed.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
