// Stands in for Firebase Analytics' Kotlin extension file (com.google.firebase.analytics.ktx.AnalyticsKt) under the
// name the code uses: a is the cached instance that code inlined from `Firebase.analytics` reads and fills, b the lock
// guarding it (also analytics.AnalyticsHolder).
package gb;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class a_2 {
    public static volatile FirebaseAnalytics a;
    public static final Object b = new Object();

    private a_2() {
    }
}
