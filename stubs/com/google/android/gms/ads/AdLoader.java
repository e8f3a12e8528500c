// Stands in for Google Mobile Ads' AdLoader (native ads): each load ends in its listener's
// onAdFailedToLoad with no fill, so the native-ad listener is never called.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final AdListener listener;
    private boolean loading;

    AdLoader(Builder builder) {
        this.listener = builder.listener;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        MobileAds.answerNoFill(error -> {
            loading = false;
            listener.onAdFailedToLoad(error);
        });
    }

    public boolean isLoading() {
        return loading;
    }

    public static class Builder {
        private AdListener listener = new AdListener() {
        };

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onNativeAdLoaded) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
