/*
 * Assembles the app's OkHttpClient from collaborators resolved in the Koin scope: a response
 * Cache, a logging interceptor placed among the network interceptors, and an authenticator. It
 * also adds four resolved application interceptors plus an AbsoluteUrlHostInterceptor built here.
 * Connect, read and write timeouts all come from AppConfigManager's request timeout, falling back
 * to 15 seconds when that is null. One LoggingEventListener is attached as the event listener
 * factory, and a new client is built from the builder on each invocation.
 */
package app.di3;

import app.media.Intrinsics;
import app.remove.network.AbsoluteUrlHostInterceptor;
import app.remove.network.AuthTokenInterceptor;
import app.remove.network.AuthorizationAuthenticator;
import app.remove.network.EnhanceTimeoutInterceptor;
import kotlin.jvm.functions.Function2;
import x4.ApplicationStore;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import org.koin.core.parameter.ParametersHolder;
import registry.FactoryRegistry;
import config.AppConfigManager;
import contexts.AndroidContexts;
import org.koin.core.scope.Scope;
import okhttp3.internal.Util;
import java.util.concurrent.TimeUnit;

public final class HttpClientFactory extends Lambda implements Function2 {
    public static final HttpClientFactory INSTANCE = new HttpClientFactory();

    public HttpClientFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // All seven collaborators are resolved before the builder is touched, so a missing
        // definition fails the whole lookup before any client is configured.
        Cache cache = (Cache) scope.get(Reflection.getOrCreateKotlinClass(Cache.class),  null ,  null);
        HttpLoggingInterceptor loggingInterceptor = (HttpLoggingInterceptor) scope.get(Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class), null, null);
        AuthTokenInterceptor authTokenInterceptor = (AuthTokenInterceptor) scope.get(Reflection.getOrCreateKotlinClass(AuthTokenInterceptor.class),  null,  null);
        AuthorizationAuthenticator authenticator =  (AuthorizationAuthenticator) scope.get(Reflection.getOrCreateKotlinClass(AuthorizationAuthenticator.class), null, null);
        // The user agent interceptor is requested by the plain Interceptor type, so whichever
        // Interceptor definition the scope resolves fills this slot.
        Interceptor userAgentInterceptor = (Interceptor) scope.get(Reflection.getOrCreateKotlinClass(Interceptor.class), null, null);
        EnhanceTimeoutInterceptor enhanceTimeoutInterceptor = (EnhanceTimeoutInterceptor) scope.get(Reflection.getOrCreateKotlinClass(EnhanceTimeoutInterceptor.class), null, null);
        ApplicationStore offlineCacheInterceptor = (ApplicationStore) scope.get(Reflection.getOrCreateKotlinClass(ApplicationStore.class), null, null);
        FactoryRegistry networkModule = NetworkModules.networkModule;
        Intrinsics.checkNotNullParameter(cache, "cache");
        Intrinsics.checkNotNullParameter(loggingInterceptor, "loggingInterceptor");
        Intrinsics.checkNotNullParameter(authTokenInterceptor, "authorizationInterceptor");
        Intrinsics.checkNotNullParameter(authenticator, "authenticator");
        Intrinsics.checkNotNullParameter(userAgentInterceptor, "userAgentInterceptor");
        Intrinsics.checkNotNullParameter(enhanceTimeoutInterceptor, "customTimeoutInterceptor");
        Intrinsics.checkNotNullParameter(offlineCacheInterceptor, "httpInspector");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.cache(cache);
        // The logging interceptor goes into a separate interceptor list from the four added next
        // with addInterceptor().
        builder.networkInterceptors().add(loggingInterceptor);
        // Interceptors run in the order they are added: user agent, auth token, timeout, the
        // inspector, then the absolute-URL host setting.
        builder.addInterceptor(userAgentInterceptor);
        builder.addInterceptor(authTokenInterceptor);
        builder.addInterceptor(enhanceTimeoutInterceptor);
        builder.addInterceptor(offlineCacheInterceptor);
        // AbsoluteUrlHostInterceptor is constructed for each client with the context from
        // AndroidContexts, rather than being resolved from the scope.
        builder.addInterceptor(new AbsoluteUrlHostInterceptor(AndroidContexts.getContext(scope)));
        // OkHttp consults the authenticator when a response comes back 401; the authenticator
        // either supplies a request to retry or returns null to give up.
        builder.authenticator(authenticator);
        AppConfigManager appCconfigManager = AppConfigManager.INSTANCE;
        Long requestTimeoutInSecond = appCconfigManager.getConfig().getRequestTimeoutInSecond();
        // Example: a configured value of 30 gives 30 seconds, which checkDuration turns into 30000
        // milliseconds; a null value gives 15 seconds, or 15000 milliseconds.
        long longValue = requestTimeoutInSecond == null ? 15L : requestTimeoutInSecond.longValue();
        TimeUnit secondsUnit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(secondsUnit, "unit");
        // checkDuration throws IllegalArgumentException labelled timeout for a negative value or
        // one whose milliseconds exceed an int.
        builder.setConnectTimeout$okhttp(Util.checkDuration("timeout", longValue, secondsUnit));
        // The config is read again for each timeout, so the three values match only if the config
        // does not change between these calls.
        Long requestTimeoutInSecond2 = appCconfigManager.getConfig().getRequestTimeoutInSecond();
        builder.setReadTimeout$okhttp(Util.checkDuration("timeout", requestTimeoutInSecond2 == null ? 15L : requestTimeoutInSecond2.longValue(), secondsUnit));
        Long requestTimeoutInSecond3 = appCconfigManager.getConfig().getRequestTimeoutInSecond();
        builder.setWriteTimeout$okhttp(Util.checkDuration("timeout", requestTimeoutInSecond3 != null ? requestTimeoutInSecond3.longValue() : 15L, secondsUnit));
        LoggingEventListener loggingEventListener = new LoggingEventListener();
        byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
        // asFactory hands the same LoggingEventListener to every call made with this client, so
        // any state the listener keeps is shared across calls.
        builder.eventListenerFactory(Util.asFactory(loggingEventListener));
        // Constructing OkHttpClient from the builder directly has the same effect as calling
        // builder.build().
        return new OkHttpClient(builder);
    }

}
