/*
 * Fills the network module with eleven definitions, each binding one type to the factory object
 * that builds it. All of them share the root qualifier, the Factory kind and an empty options
 * list, and each is registered under a key made from its bound type plus that qualifier. The
 * factories resolve their own dependencies by type when called, so this method records how to
 * build each object and constructs none of them.
 */
package app.di3;

import kotlin.jvm.internal.Lambda;
import app.cache.CacheTree;
import app.di.BeanDefinition;
import app.media.KeyFactory;
import app.remove.network.AuthTokenInterceptor;
import app.remove.network.AuthorizationAuthenticator;
import app.remove.network.EnhanceTimeoutInterceptor;
import app.remove.network.TokenProvider;
import app.media.ez;
import okhttp3.logging.HttpLoggingInterceptor;
import org.koin.core.qualifier.Qualifier;
import j2.ImageLoaderBuilder;
import java.io.File;
import registry.FactoryRegistry;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import x4.ApplicationStore;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class NetworkModuleDefinition extends Lambda implements Function1 {
    public static final NetworkModuleDefinition INSTANCE = new NetworkModuleDefinition();

    public NetworkModuleDefinition() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        FactoryRegistry module = (FactoryRegistry) obj;
        ez.i(module, "$this$module");
        HttpCacheDirFactory httpCacheDirFactory = HttpCacheDirFactory.INSTANCE;
        // The qualifier, kind and options are created once and reused by all eleven definitions,
        // so changing one of them here changes every registration below.
        Qualifier qualifier = CacheTree.ROOT_SEGMENT;
        org.koin.core.definition.Kind scope = org.koin.core.definition.Kind.Factory;
        kotlin.collections.EmptyList options = kotlin.collections.EmptyList.INSTANCE;
        // The class token in the second position is the type the definition is found under. The
        // factory object in the fourth position is what the container calls to create the
        // instance.
        BeanDefinition beanDefinition = new BeanDefinition(qualifier, af.s_2.a(File.class), null, httpCacheDirFactory, scope, options);
        // The key combines the definition's primary type with the shared qualifier, so two
        // definitions for the same type here would map to the same key.
        DefinitionRegistrar.registerDefinition(beanDefinition, module, KeyFactory.createKey(beanDefinition.primaryType, null, qualifier), false);
        HttpCacheFactory httpCacheFactory = HttpCacheFactory.INSTANCE;
        BeanDefinition beanDefinition2 = new BeanDefinition(qualifier, af.s_2.a(Cache.class), null, httpCacheFactory, scope, options);
        DefinitionRegistrar.registerDefinition(beanDefinition2, module, KeyFactory.createKey(beanDefinition2.primaryType, null, qualifier), false);
        LoggingInterceptorFactory loggingInterceptorFactory = LoggingInterceptorFactory.INSTANCE;
        BeanDefinition beanDefinition3 = new BeanDefinition(qualifier, af.s_2.a(HttpLoggingInterceptor.class), null, loggingInterceptorFactory, scope, options);
        DefinitionRegistrar.registerDefinition(beanDefinition3, module, KeyFactory.createKey(beanDefinition3.primaryType, null, qualifier), false);
        ClockRepositoryFactory clockRepositoryFactory = ClockRepositoryFactory.INSTANCE;
        // TokenProvider is bound to ClockRepositoryFactory. The authenticator factory below asks
        // for TokenProvider by type, and this entry supplies it.
        BeanDefinition beanDefinition4 = new BeanDefinition(qualifier, af.s_2.a(TokenProvider.class), null, clockRepositoryFactory, scope, options);
        DefinitionRegistrar.registerDefinition(beanDefinition4, module, KeyFactory.createKey(beanDefinition4.primaryType, null, qualifier), false);
        TokenManagerFactory tokenManagerFactory = TokenManagerFactory.INSTANCE;
        BeanDefinition beanDefinition5 = new BeanDefinition(qualifier, af.s_2.a(AuthTokenInterceptor.class), null, tokenManagerFactory, scope, options);
        DefinitionRegistrar.registerDefinition(beanDefinition5, module, KeyFactory.createKey(beanDefinition5.primaryType, null, qualifier), false);
        TokenRepositoryFactory tokenRepositoryFactory = TokenRepositoryFactory.INSTANCE;
        BeanDefinition beanDefinition6 = new BeanDefinition(qualifier, af.s_2.a(AuthorizationAuthenticator.class), null, tokenRepositoryFactory, scope, options);
        DefinitionRegistrar.registerDefinition(beanDefinition6, module, KeyFactory.createKey(beanDefinition6.primaryType, null, qualifier), false);
        DefaultServiceFactory defaultServiceFactory = DefaultServiceFactory.INSTANCE;
        // AuthTokenInterceptor and EnhanceTimeoutInterceptor are bound to their own classes, while
        // the Interceptor binding below goes to the user-agent interceptor, so asking the
        // container for Interceptor never yields either of these two.
        BeanDefinition beanDefinition7 = new BeanDefinition(qualifier, af.s_2.a(EnhanceTimeoutInterceptor.class), null, defaultServiceFactory, scope, options);
        DefinitionRegistrar.registerDefinition(beanDefinition7, module, KeyFactory.createKey(beanDefinition7.primaryType, null, qualifier), false);
        ApplicationRepositoryFactory applicationRepositoryFactory = ApplicationRepositoryFactory.INSTANCE;
        BeanDefinition beanDefinition8 = new BeanDefinition(qualifier, af.s_2.a(ApplicationStore.class), null, applicationRepositoryFactory, scope, options);
        DefinitionRegistrar.registerDefinition(beanDefinition8, module, KeyFactory.createKey(beanDefinition8.primaryType, null, qualifier), false);
        ApplicationServiceFactory applicationServiceFactory = ApplicationServiceFactory.INSTANCE;
        // The general Interceptor type is bound to ApplicationServiceFactory, which returns a
        // UserAgentInterceptor.
        BeanDefinition beanDefinition9 = new BeanDefinition(qualifier, af.s_2.a(Interceptor.class), null, applicationServiceFactory, scope, options);
        DefinitionRegistrar.registerDefinition(beanDefinition9, module, KeyFactory.createKey(beanDefinition9.primaryType, null, qualifier), false);
        HttpClientFactory httpClientFactory = HttpClientFactory.INSTANCE;
        // The Retrofit provider in this package asks for OkHttpClient by type, and this entry
        // supplies it.
        BeanDefinition beanDefinition10 = new BeanDefinition(qualifier, af.s_2.a(OkHttpClient.class), null, httpClientFactory, scope, options);
        DefinitionRegistrar.registerDefinition(beanDefinition10, module, KeyFactory.createKey(beanDefinition10.primaryType, null, qualifier), false);
        ConfigBuilderFactory configBuilderFactory = ConfigBuilderFactory.INSTANCE;
        // EnhanceImageViewModel's factory also asks for ImageLoaderBuilder by type and gets it
        // from this entry.
        BeanDefinition beanDefinition11 = new BeanDefinition(qualifier, af.s_2.a(ImageLoaderBuilder.class), null, configBuilderFactory, scope, options);
        DefinitionRegistrar.registerDefinition(beanDefinition11, module, KeyFactory.createKey(beanDefinition11.primaryType, null, qualifier), false);
        return Unit.INSTANCE;
    }
}
