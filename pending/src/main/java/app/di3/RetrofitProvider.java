package app.di3;

import kotlin.jvm.internal.Lambda;
import android.content.Context;
import app.media.ez;
import c5.ContextProvider;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import kh.BuiltInConverters;
import kh.OptionalConverterFactory;
import kh.Platform;
import kh.Retrofit;
import lh.GsonConverterFactory;
import registry.FactoryRegistry;
import td.CoroutineCallAdapterFactory;
import tf.HttpUrl;
import tf.OkHttpClient;
import kotlin.jvm.functions.Function2;

/**
 * Builds the single Retrofit instance for the base endpoint string resource.
 */
public final class RetrofitProvider extends Lambda implements Function2 {
    public static final RetrofitProvider INSTANCE = new RetrofitProvider();

    public RetrofitProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Retrofit retrofit;
        Scope single = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        ez.i(single, "$this$single");
        ez.i(it, "it");
        Context resolveContext = ContextProvider.resolveContext(single);
        OkHttpClient okHttpClient = (OkHttpClient) single.get(af.s_2.a(OkHttpClient.class), null, null);
        GsonConverterFactory gsonConverterFactory = (GsonConverterFactory) single.get(af.s_2.a(GsonConverterFactory.class), null, null);
        CoroutineCallAdapterFactory coroutineCallAdapterFactory = (CoroutineCallAdapterFactory) single.get(af.s_2.a(CoroutineCallAdapterFactory.class), null, null);
        FactoryRegistry factoryRegistry = ViewModelModule.module;
        ez.i(resolveContext, "context");
        ez.i(okHttpClient, "okHttpClient");
        ez.i(gsonConverterFactory, "gSonConverterFactory");
        ez.i(coroutineCallAdapterFactory, "coroutineCallAdapterFactory");
        Platform platform = Platform.c;
        ArrayList converterFactories = new ArrayList();
        ArrayList callAdapterFactories = new ArrayList();
        String string = resolveContext.getString(ixvelio.app.remove.R.string.base_endpoint);
        // A missing base URL fails here with a clear message.
        Objects.requireNonNull(string, "baseUrl == null");
        HttpUrl.Builder builder = new HttpUrl.Builder();
        builder.parse(null, string);
        HttpUrl build = builder.build();
        List list = build.pathSegments;
        // Retrofit requires the base URL to end in slash; a final empty path segment means it
        // does, else the throw below runs.
        if ("".equals(list.get(list.size() - 1))) {
            converterFactories.add(gsonConverterFactory);
            callAdapterFactories.add(coroutineCallAdapterFactory);
            // Responses are delivered on the platform default executor.
            Executor defaultCallbackExecutor = platform.defaultCallbackExecutor();
            ArrayList arrayList = new ArrayList(callAdapterFactories);
            kh.g_2 executorCallAdapterFactory = new kh.g_2(defaultCallbackExecutor);
            // The Gson converter and coroutine adapter come before the built-in ones, so they are
            // tried first.
            arrayList.addAll(platform.a ? Arrays.asList(kh.e_2.a, executorCallAdapterFactory) : Collections.singletonList(executorCallAdapterFactory));
            // Sized exactly: built-in converter, the added converters, and the optional one when
            // the platform flag is set.
            ArrayList arrayList2 = new ArrayList((platform.a ? 1 : 0) + 1 + converterFactories.size());
            arrayList2.add(new BuiltInConverters());
            arrayList2.addAll(converterFactories);
            arrayList2.addAll(platform.a ? Collections.singletonList(OptionalConverterFactory.INSTANCE) : Collections.emptyList());
            // Lists are wrapped read-only so the instance cannot be changed later.
            retrofit = new Retrofit(okHttpClient, build, Collections.unmodifiableList(arrayList2), Collections.unmodifiableList(arrayList), defaultCallbackExecutor, false);
            return retrofit;
        }
        throw new IllegalArgumentException("baseUrl must end in /: " + build);
    }
}
