/*
 * Creates a Gson from a GsonBuilder with no options set, so serialization uses Gson's defaults;
 * for example, null fields are omitted and field names are used unchanged. Options such as type
 * adapters or date formats would go on the builder before create.
 */
package app.di3;

import kotlin.jvm.internal.Lambda;
import app.media.ez;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import registry.FactoryRegistry;
import kotlin.jvm.functions.Function2;

public final class GsonProvider extends Lambda implements Function2 {
    public static final GsonProvider INSTANCE = new GsonProvider();

    public GsonProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Gson gson;
        Scope factory = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        ez.i(factory, "$this$factory");
        ez.i(it, "it");
        FactoryRegistry factoryRegistry = ViewModelModule.module;
        gson = new GsonBuilder().create();
        return gson;
    }
}
