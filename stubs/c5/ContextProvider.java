package c5;

import android.app.Application;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.scope.Scope;

/**
 * Stand-in under the name the code uses for koin-android's androidApplication()
 * (org.koin.android.ext.koin.ModuleExtKt).
 */
public final class ContextProvider {
    private ContextProvider() {
    }

    public static Application resolveContext(Scope scope) {
        return ModuleExtKt.androidApplication(scope);
    }
}
