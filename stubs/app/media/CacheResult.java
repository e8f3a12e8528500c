// Stands in for the Google Mobile Ads SDK's settable future of an ad cache lookup.
package app.media;

import java.util.concurrent.CompletableFuture;

public final class CacheResult extends CompletableFuture<Object> {
    public final CacheState state;

    public CacheResult(CacheState state) {
        this.state = state;
    }
}
