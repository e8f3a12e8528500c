/*
 * Constructs a DispatchAdapter around the Application from AndroidContexts; RepositoryModule
 * registers this lambda as the Singleton definition for the DispatchAdapter type.
 */
package app.di3;

import app.media.Intrinsics;
import app.media2.DispatchAdapter;
import contexts.AndroidContexts;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ProfileRepositoryDefinition extends Lambda implements Function2 {
    public static final ProfileRepositoryDefinition INSTANCE = new ProfileRepositoryDefinition();

    public ProfileRepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // A new DispatchAdapter is made on every call; any reuse comes only from the definition
        // this lambda is registered under.
        return new DispatchAdapter(AndroidContexts.getApplication(scope));
    }
}
