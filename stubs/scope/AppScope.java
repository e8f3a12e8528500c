// Stands in for Firebase's Kotlin entry point com.google.firebase.ktx.Firebase under the name the code uses:
// INSTANCE (also read as APP) is its object, the receiver that AnalyticsHolder.get takes.
package scope;

import com.google.firebase.ktx.Firebase;

public final class AppScope {
    public static final Firebase INSTANCE = Firebase.INSTANCE;
    public static final Firebase APP = Firebase.INSTANCE;

    private AppScope() {
    }
}
