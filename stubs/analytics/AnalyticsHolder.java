// Stands in for Firebase Analytics' Kotlin extension file (com.google.firebase.analytics.ktx.AnalyticsKt) under the
// name the code uses: the cached instance that code inlined from `Firebase.analytics` reads and fills (analytics, also
// read as instance), the lock guarding it, and Firebase.analytics itself (get, also called forScope / getAnalytics).
package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

public final class AnalyticsHolder {
    public static volatile FirebaseAnalytics analytics;
    /**
     * Unlike the single cached field it stands for, this is kept apart from analytics, so a value
     * stored in one is never seen through the other.
     */
    public static volatile FirebaseAnalytics instance;
    public static final Object lock = new Object();

    private AnalyticsHolder() {
    }

    public static FirebaseAnalytics get(Firebase firebase) {
        return AnalyticsKt.getAnalytics(firebase);
    }

    public static FirebaseAnalytics forScope(Firebase firebase) {
        return get(firebase);
    }

    public static FirebaseAnalytics getAnalytics(Firebase firebase) {
        return get(firebase);
    }
}
