/*
 * Builds an image loader from an ImageLoaderBuilder.Builder bound to the Application, after
 * replacing two of the builder's settings. Its config is swapped for a copy$default result, and
 * its cachePolicy for a new f_2 that keeps fields a, b and d but passes false in the third
 * position.
 */
package app.di3;

import android.app.Application;
import app.media.Intrinsics;
import contexts.AndroidContexts;
import kotlin.jvm.functions.Function2;
import j2.ImageLoaderBuilder;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import registry.FactoryRegistry;
import requests.ImageConfig;
import org.koin.core.scope.Scope;

public final class ConfigBuilderFactory extends Lambda implements Function2 {
    public static final ConfigBuilderFactory INSTANCE = new ConfigBuilderFactory();

    public ConfigBuilderFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        Application application = AndroidContexts.getApplication(scope);
        FactoryRegistry networkModule = NetworkModules.networkModule;
        Intrinsics.checkNotNullParameter(application, "context");
        ImageLoaderBuilder.Builder builder = new ImageLoaderBuilder.Builder(application);

        // copy$default receives the current config, a fixed argument list and the mask 24575; the
        // result replaces builder.config, so later builder steps see the copy, not the original.
        builder.config = ImageConfig.copy$default(
                builder.config,null,null,null, null, null,0,null,false,
                false, null,null,null,0,1, 0,24575);

        // Fields a, b and d are read from the existing policy before it is replaced, so their
        // values carry over unchanged into the new object.
        y2.f_2 cachePolicy = builder.cachePolicy;
        boolean memoryCacheEnabled = cachePolicy.a;
        boolean diskCacheEnabled = cachePolicy.b;
        int maxSize = cachePolicy.d;
        builder.cachePolicy = new y2.f_2(memoryCacheEnabled,diskCacheEnabled,false,maxSize);
        // build() runs after both replacements, so the loader it returns uses them.
        return builder.build();
    }
}
