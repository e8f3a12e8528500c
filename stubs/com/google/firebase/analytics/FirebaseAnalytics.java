// Stands in for Firebase Analytics' FirebaseAnalytics: there is no analytics service here, so it
// keeps the user properties and logged events in memory.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
    private static volatile FirebaseAnalytics instance;

    private final Map<String, String> userProperties = new HashMap<>();
    private final List<String> events = new ArrayList<>();

    /**
     * The measurement client behind logEvent, under the names that code inlined from logEvent reads it by (a, client,
     * impl, measurement).
     */
    public final Measurement a = new Measurement();
    public final Measurement client = a;
    public final Measurement impl = a;
    public final Measurement measurement = a;

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            synchronized (FirebaseAnalytics.class) {
                if (instance == null) instance = new FirebaseAnalytics();
            }
        }
        return instance;
    }

    public synchronized void logEvent(String name, Bundle params) {
        // Only the name is kept; the params are ignored, where Firebase sends both.
        events.add(name);
    }

    public synchronized void setUserProperty(String name, String value) {
        if (value == null) userProperties.remove(name); else userProperties.put(name, value);
    }

    /** The value last set for the user property, or null. */
    public synchronized String getUserProperty(String name) {
        return userProperties.get(name);
    }

    /** The names of the events logged so far, in order. */
    public synchronized List<String> getLoggedEvents() {
        return new ArrayList<>(events);
    }

    /**
     * The internal event call that logEvent(name, params) makes: origin null, then the name and parameters, then the
     * flags and timestamp logEvent passes (false, true, null). Spelled c, logEvent and logEventInternal by the code.
     */
    public final class Measurement {
        public void c(String origin, String name, Bundle params, boolean fromOrigin, boolean byApp, Long timestamp) {
            FirebaseAnalytics.this.logEvent(name, params);
        }

        public void logEvent(String origin, String name, Bundle params, boolean fromOrigin, boolean byApp,
                Long timestamp) {
            FirebaseAnalytics.this.logEvent(name, params);
        }

        public void logEventInternal(String origin, String name, Bundle params, boolean fromOrigin, boolean byApp,
                Long timestamp) {
            FirebaseAnalytics.this.logEvent(name, params);
        }
    }
}
