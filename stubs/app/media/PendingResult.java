// Stands in for the Google Mobile Ads SDK's ListenableFuture of a submitted task; FutureTask does
// the work.
package app.media;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class PendingResult extends FutureTask<Object> {
    public PendingResult(Callable<Object> task) {
        super(task);
    }
}
