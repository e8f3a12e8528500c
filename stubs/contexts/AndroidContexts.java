package contexts;

import android.app.Application;
import android.content.Context;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.scope.Scope;

/**
 * Stand-in under the name the code uses for koin-android's androidApplication() and
 * androidContext() (org.koin.android.ext.koin.ModuleExtKt).
 */
public final class AndroidContexts {
    private AndroidContexts() {
    }

    public static Application getApplication(Scope scope) {
        return ModuleExtKt.androidApplication(scope);
    }

    public static Context getContext(Scope scope) {
        return ModuleExtKt.androidContext(scope);
    }
}
