/*
 * Builds and sends one report when run: it takes a parameter map, stores the action under
 * "action", adds each pair as a string key and value, and passes the map to the reporter's report
 * call with false.
 */
package ads.internal;

import android.util.Pair;

import app.media.ParamBundle;
import app.media.SignalReporter;
import app.media.BaseReporter;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class ActionReporter implements Runnable {

    public final SignalReporter listener;
    public final ParamBundle bundle;
    public final String action;
    public final Pair[] pairs;

    public ActionReporter(SignalReporter signalReporter, ParamBundle paramBundle, String str, Pair[] pairArr) {
        this.listener = signalReporter;
        this.bundle = paramBundle;
        this.action = str;
        this.pairs = pairArr;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Pair[] pairArr = this.pairs;
        ParamBundle paramBundle = this.bundle;
        BaseReporter reporter = this.listener;
        Map map;
        // With no bundle, a fresh concurrent copy of the reporter's base parameters is written to,
        // so the puts below do not touch that shared map; with a bundle, its own map is changed
        // directly.
        if (paramBundle == null) {
            Objects.requireNonNull(reporter);
            map = new ConcurrentHashMap(reporter.baseParams);
        } else {
            map = paramBundle.params;
        }
        map.put("action", this.action);
        // Pairs are put after the action, so a pair keyed "action" replaces it.
        for (Pair pair : pairArr) {
            map.put((String) pair.first, (String) pair.second);
        }
        reporter.report(map, false);
    }
}
