/*
 * Wraps the container's Gson in a Retrofit GsonConverterFactory, so JSON conversion follows
 * whatever Gson configuration the container supplies. Nothing is cached here: each invocation
 * looks up Gson again and returns a new converter factory around the instance it gets back.
 */
package app.di3;

import kotlin.jvm.internal.Lambda;
import app.media.ez;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import com.google.gson.Gson;
import retrofit2.converter.gson.GsonConverterFactory;
import registry.FactoryRegistry;
import kotlin.jvm.functions.Function2;

public final class GsonConverterFactoryProvider extends Lambda implements Function2 {
    public static final GsonConverterFactoryProvider INSTANCE = new GsonConverterFactoryProvider();

    public GsonConverterFactoryProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        GsonConverterFactory gsonConverterFactory;
        Scope factory = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        ez.i(factory, "$this$factory");
        ez.i(it, "it");
        Gson gson = (Gson) factory.get(af.s_2.a(Gson.class), null, null);
        FactoryRegistry factoryRegistry = ViewModelModule.module;
        ez.i(gson, "gSon");
        gsonConverterFactory = GsonConverterFactory.create(gson);
        return gsonConverterFactory;
    }
}
