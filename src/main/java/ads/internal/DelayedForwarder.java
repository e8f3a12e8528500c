/*
 * Defers one logging call: when run, it passes its two strings and its bundle, in constructor
 * order, to the report method of the owning SignalManager's action logger.
 */
package ads.internal;

import app.media.ParamBundle;

public final class DelayedForwarder implements Runnable {

    public final SignalManager owner;
    public final String firstValue;
    public final String secondValue;
    public final ParamBundle data;

    public DelayedForwarder(SignalManager signalManager, String str, String str2, ParamBundle paramBundle) {
        this.owner = signalManager;
        this.firstValue = str;
        this.secondValue = str2;
        this.data = paramBundle;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.actionLogger.report(this.firstValue, this.secondValue, this.data);
    }
}
