// Stands in for the Google Mobile Ads SDK's connection callbacks of an ad cache lookup; the app has
// no cache protocol, so a connection finds nothing cached (null) and disconnects.
package app.media;

import android.os.Bundle;

import com.google.android.gms.common.internal.BaseGmsClient;

public final class CacheLoader implements BaseGmsClient.BaseConnectionCallbacks {
    public final CacheState state;
    public final AdRequest request;
    public final CacheResult result;

    public CacheLoader(CacheState state, AdRequest request, CacheResult result) {
        this.state = state;
        this.request = request;
        this.result = result;
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        synchronized (state.lock) {
            result.complete(null);
            state.store.disconnect();
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }
}
