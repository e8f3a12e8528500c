// Stands in for the Google Mobile Ads SDK's custom-tabs interstitial adapter (zzbwj): the activity
// it shows its overlay from.
package com.google.android.gms.internal.ads;

import android.app.Activity;

public class zzbwj {
    public final Activity a;

    public zzbwj(Activity a) {
        this.a = a;
    }
}
