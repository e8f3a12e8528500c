// Stands in for the Google Mobile Ads SDK's connection-failed listener of an ad cache lookup: the
// lookup fails.
package app.media;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;

public final class CacheWriter implements BaseGmsClient.BaseOnConnectionFailedListener {
    public final CacheState state;
    public final CacheResult result;

    public CacheWriter(CacheState state, CacheResult result) {
        this.state = state;
        this.result = result;
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        synchronized (state.lock) {
            result.completeExceptionally(new RuntimeException("Connection failed."));
        }
    }
}
