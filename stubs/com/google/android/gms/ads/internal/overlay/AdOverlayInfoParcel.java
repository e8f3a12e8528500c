// Stands in for the Google Mobile Ads SDK's AdOverlayInfoParcel, the description of an ad overlay
// to open; no ad fills here, so it carries nothing.
package com.google.android.gms.ads.internal.overlay;

public class AdOverlayInfoParcel {
}
