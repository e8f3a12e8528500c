// Stands in for the Google Mobile Ads SDK's shared background thread: current() starts it once and
// gives its Looper.
package core;

import android.os.HandlerThread;
import android.os.Looper;

public final class ThreadSource {
    private HandlerThread thread;

    public synchronized Looper current() {
        if (thread == null) {
            thread = new HandlerThread("AdsBackground");
            thread.start();
        }
        return thread.getLooper();
    }
}
