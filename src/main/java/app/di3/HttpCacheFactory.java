/*
 * Builds an OkHttp Cache in the File resolved from the Koin scope, capped at 10,000,000 bytes.
 */
package app.di3;

import app.media.Intrinsics;
import kotlin.jvm.functions.Function2;
import java.io.File;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.Cache;
import org.koin.core.parameter.ParametersHolder;
import registry.FactoryRegistry;
import org.koin.core.scope.Scope;

public final class HttpCacheFactory extends Lambda implements Function2 {
    public static final HttpCacheFactory INSTANCE = new HttpCacheFactory();

    public HttpCacheFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The directory is looked up by the File type alone, so whatever File definition is
        // visible in this scope decides where responses are stored.
        File file = (File) scope.get(Reflection.getOrCreateKotlinClass(File.class),
                null,null);
        FactoryRegistry networkModule = NetworkModules.networkModule;
        Intrinsics.checkNotNullParameter(file, "cachePath"); int MAX_HTTP_CLIENT_CACHE_SIZE_BYTES = 10000000;
        // The int constant is boxed to Long for the size argument; 10,000,000 bytes is roughly 9.5
        // MiB, and beyond that OkHttp evicts the least recently used entries.
        return new Cache(file,  new Long(MAX_HTTP_CLIENT_CACHE_SIZE_BYTES));
    }
}
