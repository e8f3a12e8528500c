/*
 * Resolving this definition always yields the static RepositoryModule.jsonConfig object, so every
 * lookup sees the same JsonConfig however the definition is registered.
 */
package app.di3;

import app.media.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Singleton definition for JsonConfig: the one instance that RepositoryModule holds.
 */
public final class JsonConfigDefinition extends Lambda implements Function2 {
    public static final JsonConfigDefinition INSTANCE = new JsonConfigDefinition();

    public JsonConfigDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // If RepositoryModule's static initialiser has not run yet, reading this field runs it
        // first, which is what creates the JsonConfig.
        return RepositoryModule.jsonConfig;
    }
}
