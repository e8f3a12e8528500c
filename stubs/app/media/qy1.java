// Stands in for the Google Mobile Ads SDK's copy of Guava's ListenableFuture (d = addListener).
package app.media;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface qy1 extends Future<Object> {
    void d(Runnable listener, Executor executor);
}
