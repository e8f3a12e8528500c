// Stands in for the Google Mobile Ads SDK's executors (f = run on the calling thread).
package app.media;

import java.util.concurrent.Executor;

public final class a90 {
    public static final Executor f = Runnable::run;

    private a90() {
    }
}
