// Stands in for the Google Mobile Ads SDK's context wrapper that its Dagger wiring provides
// (not image.load.ContextHolder).
package app.media;

import android.content.Context;

public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
