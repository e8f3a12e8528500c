/*
 * Returns a File for a directory named HttpCache under the app's cache directory, creating the
 * directory if it is not there yet.
 */
package app.di3;

import android.content.Context;
import app.media.Intrinsics;
import contexts.AndroidContexts;
import kotlin.jvm.functions.Function2;
import java.io.File;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import registry.FactoryRegistry;
import org.koin.core.scope.Scope;

public final class HttpCacheDirFactory extends Lambda implements Function2 {
    public static final HttpCacheDirFactory INSTANCE = new HttpCacheDirFactory();

    public HttpCacheDirFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The context comes from AndroidContexts, not from a scope lookup, so this works without a
        // separately registered Context.
        Context context = AndroidContexts.getContext(scope);
        FactoryRegistry networkModule = NetworkModules.networkModule;
        Intrinsics.checkNotNullParameter(context, "context");
        File file = new File(context.getCacheDir(), "HttpCache");
        // The return value of mkdir() is not checked, so the same File is returned whether the
        // directory was just created or already existed.
        file.mkdir();
        return file;
    }
}
