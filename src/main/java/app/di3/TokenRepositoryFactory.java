/*
 * Builds an AuthorizationAuthenticator around the TokenProvider that the requesting scope resolves
 * by type. The network module binds both this factory and TokenProvider, so the lookup here
 * succeeds whenever that module is loaded.
 */
package app.di3;

import kotlin.jvm.internal.Lambda;
import app.remove.network.AuthorizationAuthenticator;
import app.remove.network.TokenProvider;
import app.media.ez;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import registry.FactoryRegistry;
import kotlin.jvm.functions.Function2;

public final class TokenRepositoryFactory extends Lambda implements Function2 {
    public static final TokenRepositoryFactory INSTANCE = new TokenRepositoryFactory();

    public TokenRepositoryFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AuthorizationAuthenticator authorizationAuthenticator;
        Scope instanceScope = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        ez.i(instanceScope, "$this$factory");
        ez.i(it, "it");
        TokenProvider tokenProvider = (TokenProvider) instanceScope.get(af.s_2.a(TokenProvider.class), null, null);
        FactoryRegistry factoryRegistry = NetworkModules.networkModule;
        ez.i(tokenProvider, "tokenRepository");
        // Each call makes a new authenticator, but it holds whatever TokenProvider instance the
        // scope returns.
        authorizationAuthenticator = new AuthorizationAuthenticator(tokenProvider);
        return authorizationAuthenticator;
    }
}
