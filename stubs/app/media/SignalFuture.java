// Stands in for the Google Mobile Ads SDK's ListenableFuture type; CompletableFuture does the work.
package app.media;

import java.util.concurrent.CompletableFuture;

public class SignalFuture extends CompletableFuture<Object> {
}
