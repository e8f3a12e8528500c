/*
 * Hands the container a coroutine call adapter factory for Retrofit, obtained from the library's
 * static create method with no configuration. The requesting scope and parameters are received but
 * not used, and the Retrofit provider in this package asks for the result by type when it
 * assembles its instance.
 */
package app.di3;

import kotlin.jvm.internal.Lambda;
import app.media.ez;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import registry.FactoryRegistry;
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;
import kotlin.jvm.functions.Function2;

public final class CoroutineCallAdapterProvider extends Lambda implements Function2 {
    public static final CoroutineCallAdapterProvider INSTANCE = new CoroutineCallAdapterProvider();

    public CoroutineCallAdapterProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineCallAdapterFactory coroutineCallAdapterFactory;
        Scope factory = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        ez.i(factory, "$this$factory");
        ez.i(it, "it");
        FactoryRegistry factoryRegistry = ViewModelModule.module;
        coroutineCallAdapterFactory = CoroutineCallAdapterFactory.create();
        return coroutineCallAdapterFactory;
    }
}
