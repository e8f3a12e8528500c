// Stands in for the Google Mobile Ads SDK's state of one ad cache connection: its lock and store.
package app.media;

import android.content.Context;

public final class CacheState {
    public final Object lock = new Object();
    public final Context context;
    public CacheStore store;

    public CacheState(Context context) {
        this.context = context;
    }
}
