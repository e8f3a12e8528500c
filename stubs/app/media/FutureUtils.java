// Stands in for the Google Mobile Ads SDK's copy of Guava's Futures: immediateFuture.
package app.media;

public final class FutureUtils {
    private FutureUtils() {
    }

    public static SignalFuture immediate(Object value) {
        SignalFuture future = new SignalFuture();
        future.complete(value);
        return future;
    }
}
