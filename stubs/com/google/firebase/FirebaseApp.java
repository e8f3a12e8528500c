// Stands in for Firebase's FirebaseApp: the default app, holding the application context that the
// other Firebase stand-ins read their resources from.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private static volatile FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static FirebaseApp initializeApp(Context context) {
        synchronized (FirebaseApp.class) {
            if (defaultApp == null) {
                Context appContext = context.getApplicationContext();
                defaultApp = new FirebaseApp(appContext != null ? appContext : context);
            }
            return defaultApp;
        }
    }

    public static FirebaseApp getInstance() {
        FirebaseApp app = defaultApp;
        if (app == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                    + "Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return app;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
