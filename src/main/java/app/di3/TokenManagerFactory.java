/*
 * Builds an AuthTokenInterceptor from the TokenProvider resolved in the Koin scope and the
 * Application from AndroidContexts; HttpClientFactory resolves AuthTokenInterceptor by type and
 * adds it as its second application interceptor.
 */
package app.di3;

import android.app.Application;
import app.media.Intrinsics;
import app.remove.network.AuthTokenInterceptor;
import app.remove.network.TokenProvider;
import contexts.AndroidContexts;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import registry.FactoryRegistry;
import org.koin.core.scope.Scope;

public final class TokenManagerFactory extends Lambda implements Function2 {
    public static final TokenManagerFactory INSTANCE = new TokenManagerFactory();

    public TokenManagerFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The TokenProvider comes from whichever definition the scope holds for that type;
        // ClockRepositoryFactory is one lambda that builds a TokenProvider from a KronosClock.
        TokenProvider tokenRepository = (TokenProvider) scope.get(Reflection.getOrCreateKotlinClass(TokenProvider.class), null, null);
        Application application = AndroidContexts.getApplication(scope);
        FactoryRegistry networkModule = NetworkModules.networkModule;
        Intrinsics.checkNotNullParameter(tokenRepository, "tokenRepository");
        Intrinsics.checkNotNullParameter(application, "context");
        // A new interceptor is returned on each call, wrapping whatever TokenProvider instance the
        // scope handed back.
        return new AuthTokenInterceptor(tokenRepository, application);
    }
}
