// Stands in for Firebase's default FirebaseApp (com.google.firebase.FirebaseApp.getInstance()) under the name the code
// uses: its context (context) and its not-deleted check (checkActive).
package app.platform;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public final class AppRegistry {
    private final FirebaseApp app;
    public final Context context;

    private AppRegistry(FirebaseApp app) {
        this.app = app;
        this.context = app.applicationContext;
    }

    public static AppRegistry getInstance() {
        return new AppRegistry(FirebaseApp.getInstance());
    }

    public void checkActive() {
        app.checkNotDeleted();
    }
}
