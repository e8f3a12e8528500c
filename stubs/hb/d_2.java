// Stands in for Firebase App Check's FirebaseAppCheck (b = getInstance, a = getAppCheckToken(forceRefresh)).
// No App Check service is reachable here, so every token request fails and the caller goes on without the header.
package hb;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class d_2 {
    private static final d_2 INSTANCE = new d_2();

    private d_2() {
    }

    public static d_2 b() {
        return INSTANCE;
    }

    public Task<c_2> a(boolean forceRefresh) {
        return Tasks.forException(new IllegalStateException("Firebase App Check is not available here"));
    }
}
