// Stands in for Firebase's FirebaseApp: the default app, holding the application context that the
// other Firebase stand-ins read their resources from. Code inlined from Firebase reads the context field and calls
// checkNotDeleted directly (private in Firebase), and some of it by other spellings: a / a(), ensureInitialized().
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private static volatile FirebaseApp defaultApp;

    public final Context applicationContext;
    public final Context a;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
        this.a = applicationContext;
    }

    /**
     * This stub always builds the app, while Firebase gives null when the resources hold no
     * options.
     */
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

    /** The default app is never deleted here, so the check always passes. */
    public void checkNotDeleted() {
    }

    public void ensureInitialized() {
        checkNotDeleted();
    }

    public void a() {
        checkNotDeleted();
    }
}
