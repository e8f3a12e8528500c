/*
 * Produces an HttpLoggingInterceptor set to level NONE; HttpClientFactory resolves an
 * HttpLoggingInterceptor by type and adds it as a network interceptor.
 */
package app.di3;

import app.media.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import okhttp3.logging.HttpLoggingInterceptor;
import registry.FactoryRegistry;
import org.koin.core.scope.Scope;

/**
 * Factory definition returning a new HttpLoggingInterceptor on each lookup.
 */
public final class LoggingInterceptorFactory extends Lambda implements Function2 {
    public static final LoggingInterceptorFactory INSTANCE = new LoggingInterceptorFactory();

    public LoggingInterceptorFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        FactoryRegistry networkModule = NetworkModules.networkModule;
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE is set after construction and replaces whatever the constructor chose.
        loggingInterceptor.level(HttpLoggingInterceptor.Level.NONE);
        // Because the level is NONE, the interceptor passes requests through without logging; a
        // level such as BODY would log headers and full bodies for every call made through it.
        return loggingInterceptor;
    }
}
