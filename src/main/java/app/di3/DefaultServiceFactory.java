/*
 * Produces a new EnhanceTimeoutInterceptor with no arguments on each call, and reads neither the
 * scope nor the parameters. The network module binds it under its own class rather than under
 * Interceptor, so code that wants it must ask for EnhanceTimeoutInterceptor by name.
 */
package app.di3;

import kotlin.jvm.internal.Lambda;
import app.remove.network.EnhanceTimeoutInterceptor;
import app.media.ez;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import registry.FactoryRegistry;
import kotlin.jvm.functions.Function2;

public final class DefaultServiceFactory extends Lambda implements Function2 {
    public static final DefaultServiceFactory INSTANCE = new DefaultServiceFactory();

    public DefaultServiceFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EnhanceTimeoutInterceptor enhanceTimeoutInterceptor;
        Scope factory = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        ez.i(factory, "$this$factory");
        ez.i(it, "it");
        FactoryRegistry factoryRegistry = NetworkModules.networkModule;
        enhanceTimeoutInterceptor = new EnhanceTimeoutInterceptor();
        return enhanceTimeoutInterceptor;
    }
}
