// Stands in for Firebase's default FirebaseApp (com.google.firebase.FirebaseApp) under the name the code uses: b() is
// getInstance, a() checkNotDeleted, and the field a its application context.
package ab;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public final class d_2 {
    private final FirebaseApp app;
    public final Context a;

    private d_2(FirebaseApp app) {
        this.app = app;
        this.a = app.applicationContext;
    }

    public static d_2 b() {
        return new d_2(FirebaseApp.getInstance());
    }

    public void a() {
        app.checkNotDeleted();
    }
}
