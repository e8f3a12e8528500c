/*
 * Builds a MediaRepository from the Application taken from the Koin scope it is given; the
 * parameters holder is checked but not used.
 */
package app.di3;

import app.media.Intrinsics;
import contexts.AndroidContexts;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import repository.MediaRepository;
import org.koin.core.scope.Scope;

/**
 * Stateless definition function shared through INSTANCE.
 */
public final class MediaRepositoryDefinition extends Lambda implements Function2 {
    public static final MediaRepositoryDefinition INSTANCE = new MediaRepositoryDefinition();

    public MediaRepositoryDefinition() {
        // Arity 2 matches invoke's two arguments.
        super(2);
    }

    @Override
    public Object invoke(Object scopeArg, Object parametersArg) {
        // Non-Scope or non-ParametersHolder arguments throw ClassCastException here.
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Each call makes a new MediaRepository from the scope's Application.
        return new MediaRepository(AndroidContexts.getApplication(scope));
    }
}
