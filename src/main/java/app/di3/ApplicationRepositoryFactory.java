/*
 * Creates an ApplicationStore each time the container asks for one, using only the application
 * context resolved from the requesting scope. The store receives no other collaborators from the
 * container.
 */
package app.di3;

import kotlin.jvm.internal.Lambda;
import android.app.Application;
import app.media.ez;
import c5.ContextProvider;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import registry.FactoryRegistry;
import x4.ApplicationStore;
import kotlin.jvm.functions.Function2;

public final class ApplicationRepositoryFactory extends Lambda implements Function2 {
    public static final ApplicationRepositoryFactory INSTANCE = new ApplicationRepositoryFactory();

    public ApplicationRepositoryFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ApplicationStore applicationStore;
        Scope factory = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        ez.i(factory, "$this$factory");
        ez.i(it, "it");
        Application resolveContext = ContextProvider.resolveContext(factory);
        FactoryRegistry factoryRegistry = NetworkModules.networkModule;
        ez.i(resolveContext, "context");
        // Apart from the context, every constructor argument is a literal, so changing what the
        // store depends on means editing this call rather than adding a registration.
        applicationStore = new ApplicationStore(resolveContext, null, null, null, null, 30);
        return applicationStore;
    }
}
