// Stands in for Firebase's default FirebaseApp (com.google.firebase.FirebaseApp.getInstance()) under the name the code
// uses: its applicationContext field and checkNotDeleted.
package platform;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public final class CoreApp {
    private final FirebaseApp app;
    public final Context applicationContext;

    private CoreApp(FirebaseApp app) {
        this.app = app;
        this.applicationContext = app.applicationContext;
    }

    public static CoreApp getInstance() {
        return new CoreApp(FirebaseApp.getInstance());
    }

    public void checkNotDeleted() {
        app.checkNotDeleted();
    }
}
