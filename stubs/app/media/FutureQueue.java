// Stands in for the Google Mobile Ads SDK's pool of signal-engine futures: engines are handed out
// from the front of items and returned there.
package app.media;

import java.util.Deque;
import java.util.concurrent.LinkedBlockingDeque;

public class FutureQueue {
    public final Deque items = new LinkedBlockingDeque();
}
