// Stands in for a Google Mobile Ads SDK task that loads over a Play services client: b is its lock,
// h its state (1 or 2 may start), c whether it started, e its request, f its client, a its result.
package app.media;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public final class l31 {
    public final Object b = new Object();
    public int h = 1;
    public boolean c;
    public m40 e;
    public final u8.d_2 f;
    public final Result a = new Result();

    public l31(u8.d_2 client) {
        this.f = client;
    }

    /** GMA's settable future; A is the future that takes the listeners, here itself. */
    public static final class Result extends CompletableFuture<Object> implements qy1 {
        public final Result A = this;

        @Override
        public void d(Runnable listener, Executor executor) {
            whenCompleteAsync((value, error) -> listener.run(), executor);
        }
    }
}
