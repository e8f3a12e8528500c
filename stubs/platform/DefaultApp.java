// Stands in for Firebase's default FirebaseApp (com.google.firebase.FirebaseApp.getInstance()) under the name the code
// uses: its context field (context, also applicationContext) and its not-deleted check (checkNotDeleted, also spelled
// checkActive and ensureActive).
package platform;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public final class DefaultApp {
    private final FirebaseApp app;
    public final Context context;
    public final Context applicationContext;

    private DefaultApp(FirebaseApp app) {
        this.app = app;
        this.context = app.applicationContext;
        this.applicationContext = app.applicationContext;
    }

    /**
     * Makes a new wrapper on every call, though FirebaseApp.getInstance() gives the same app.
     */
    public static DefaultApp getInstance() {
        return new DefaultApp(FirebaseApp.getInstance());
    }

    public void checkNotDeleted() {
        app.checkNotDeleted();
    }

    public void checkActive() {
        app.checkNotDeleted();
    }

    public void ensureActive() {
        app.checkNotDeleted();
    }
}
