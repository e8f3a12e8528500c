/*
 * Kind 0 asks a SignalJsInterface for click signals for the string in second; any other kind
 * blocks on two SignalFutures and pairs their string results, first then second, in a SignalPair.
 */
package ads.internal;

import app.media.SignalPair;
import app.media.SignalFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class SignalJoinCallable implements Callable {

    public final int kind;

    public final Object first;

    public final Object second;

    public SignalJoinCallable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws InterruptedException, ExecutionException {
        // The first future is waited on before the second; an interrupt or a failed future throws
        // out of call.
        return this.kind == 0 ? ((SignalJsInterface) this.first).getClickSignals((String) this.second) : new SignalPair((String) ((SignalFuture) this.first).get(), (String) ((SignalFuture) this.second).get());
    }
}
