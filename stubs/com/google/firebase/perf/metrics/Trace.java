// Stands in for Firebase Performance's Trace (com.google.firebase.perf.metrics.Trace): records its metrics locally.
package com.google.firebase.perf.metrics;

import java.util.HashMap;
import java.util.Map;

public class Trace {
    private final String name;
    private final Map<String, Long> metrics = new HashMap<>();
    private boolean started;

    public Trace(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void start() {
        started = true;
    }

    /**
     * This only clears the flag; unlike Firebase, nothing is sent on stop.
     */
    public void stop() {
        started = false;
    }

    public void putMetric(String metricName, long value) {
        metrics.put(metricName, value);
    }

    public long getLongMetric(String metricName) {
        Long value = metrics.get(metricName);
        return value == null ? 0 : value;
    }
}
