// Stands in for the Google Mobile Ads SDK's registered ad views (zzbyt): the ad view and its asset
// views by asset id, each held by a WeakReference.
package app.media;

import android.view.View;

import java.util.Map;

public class AdViewHolder {
    public final View view;
    public final Map assetViews;

    public AdViewHolder(View view, Map assetViews) {
        this.view = view;
        this.assetViews = assetViews;
    }
}
