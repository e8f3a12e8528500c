/*
 * Supplies a UserAgentInterceptor built from the application context. The network module binds it
 * under the general OkHttp Interceptor type, so a lookup for Interceptor returns this object.
 */
package app.di3;

import kotlin.jvm.internal.Lambda;
import android.app.Application;
import app.media.ez;
import c5.ContextProvider;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import registry.FactoryRegistry;
import kotlin.jvm.functions.Function2;

public final class ApplicationServiceFactory extends Lambda implements Function2 {
    public static final ApplicationServiceFactory INSTANCE = new ApplicationServiceFactory();

    public ApplicationServiceFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UserAgentInterceptor userAgentInterceptor;
        Scope factory = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        ez.i(factory, "$this$factory");
        ez.i(it, "it");
        Application resolveContext = ContextProvider.resolveContext(factory);
        FactoryRegistry factoryRegistry = NetworkModules.networkModule;
        ez.i(resolveContext, "context");
        // The interceptor keeps the resolved Application, which lives as long as the process, so
        // it is not tied to any short-lived screen.
        userAgentInterceptor = new UserAgentInterceptor(resolveContext);
        return userAgentInterceptor;
    }
}
