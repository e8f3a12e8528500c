// Stands in for the Google Mobile Ads SDK's query-info cache (signalgeneration QueryJsonMap): query
// JSON by request id, dropping the eldest past its capacity and reporting each dropped id.
package ads.internal;

import android.util.Pair;

import app.media.ParamBundle;
import app.media.SignalReporter;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SignalCache {
    public final int capacity = 10;
    public final ArrayDeque evicted = new ArrayDeque();
    private final Map entries = Collections.synchronizedMap(new EvictingCache(this));
    private final SignalReporter reporter;

    public SignalCache(SignalReporter reporter) {
        this.reporter = reporter;
    }

    public synchronized void report(String requestId, String queryJson, ParamBundle bundle) {
        entries.put(requestId, new Pair(System.currentTimeMillis(), queryJson));
        while (!evicted.isEmpty()) {
            Pair dropped = (Pair) evicted.poll();
            Map params = new ConcurrentHashMap(bundle.params);
            params.put("action", "ev");
            params.put("e_r", "of");
            params.put("e_id", dropped.first);
            reporter.report(params, false);
        }
    }
}
