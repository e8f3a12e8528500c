/*
 * Builds the app's Retrofit instance from the container's OkHttpClient, Gson converter factory and
 * coroutine call adapter factory, with the base URL read from the base_endpoint string resource.
 * The URL is parsed and checked for a trailing slash before the builder runs, so a bad resource
 * value fails here with IllegalArgumentException.
 */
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
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import registry.FactoryRegistry;
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import kotlin.jvm.functions.Function2;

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
        String string = resolveContext.getString(ixvelio.app.remove.R.string.base_endpoint);
        Objects.requireNonNull(string, "baseUrl == null");
        // HttpUrl.get throws IllegalArgumentException when the string is not a well-formed http or
        // https URL.
        HttpUrl build = HttpUrl.get(string);
        List list = build.pathSegments();
        if ("".equals(list.get(list.size() - 1))) {
            // Retrofit's own builder adds its built-in converters and call adapters after these.
            retrofit = new Retrofit.Builder().client(okHttpClient).baseUrl(build)
                    .addConverterFactory(gsonConverterFactory).addCallAdapterFactory(coroutineCallAdapterFactory).build();
            return retrofit;
        }
        throw new IllegalArgumentException("baseUrl must end in /: " + build);
    }
}
