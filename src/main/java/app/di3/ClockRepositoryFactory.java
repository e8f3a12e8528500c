/*
 * Each invocation builds a new TokenProvider from the KronosClock resolved in the Koin scope and
 * the Application taken from AndroidContexts.
 */
package app.di3;

import android.app.Application;
import app.media.Intrinsics;
import app.remove.network.TokenProvider;
import contexts.AndroidContexts;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import com.lyft.kronos.KronosClock;
import org.koin.core.parameter.ParametersHolder;
import registry.FactoryRegistry;
import org.koin.core.scope.Scope;

public final class ClockRepositoryFactory extends Lambda implements Function2 {
    public static final ClockRepositoryFactory INSTANCE = new ClockRepositoryFactory();

    public ClockRepositoryFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The clock is resolved by type alone, with no qualifier and no parameters, so whichever
        // KronosClock definition is visible from this scope is the one used.
        KronosClock kronosClock = (KronosClock) scope.get(Reflection.getOrCreateKotlinClass(KronosClock.class), null, null);
        Application application = AndroidContexts.getApplication(scope);
        FactoryRegistry networkModule = NetworkModules.networkModule;
        Intrinsics.checkNotNullParameter(kronosClock, "kronosClock");
        Intrinsics.checkNotNullParameter(application, "context");

        // A new TokenProvider is returned on every call; this lambda keeps no instance of its own,
        // so any reuse depends on how it is registered.
        return new TokenProvider(kronosClock, application);
    }
}
