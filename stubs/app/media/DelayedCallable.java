// Stands in for the Google Mobile Ads SDK callable behind signal source 45; the inputs its signal
// would read are not in the app, so it yields no signal (null).
package app.media;

import java.util.concurrent.Callable;

public final class DelayedCallable implements Callable<Object> {
    public final DelayedProvider provider;

    public DelayedCallable(DelayedProvider provider) {
        this.provider = provider;
    }

    @Override
    public Object call() {
        return null;
    }
}
