// Stands in for the Google Mobile Ads SDK's copy of Guava's ImmediateFailedFuture;
// CompletableFuture does the work.
package app.media;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public final class ly1 extends CompletableFuture<Object> implements qy1 {
    public ly1(Throwable failure) {
        completeExceptionally(failure);
    }

    @Override
    public void d(Runnable listener, Executor executor) {
        whenCompleteAsync((value, error) -> listener.run(), executor);
    }
}
