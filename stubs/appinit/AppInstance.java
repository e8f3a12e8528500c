// Stands in for Firebase's default FirebaseApp (com.google.firebase.FirebaseApp.getInstance(), here current()) under
// the name the code uses: its context (context) and its not-deleted check (checkState).
package appinit;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public final class AppInstance {
    private final FirebaseApp app;
    public final Context context;

    private AppInstance(FirebaseApp app) {
        this.app = app;
        this.context = app.applicationContext;
    }

    public static AppInstance current() {
        return new AppInstance(FirebaseApp.getInstance());
    }

    public void checkState() {
        app.checkNotDeleted();
    }
}
