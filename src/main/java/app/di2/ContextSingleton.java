/*
 * Supplies a Context to the dependency registry. When invoked with a scope receiver and a
 * parameters holder, it checks both arguments, ignores them and returns the Context captured at
 * construction.
 */
package app.di2;

import android.content.Context;

import app.media.Intrinsics;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

public final class ContextSingleton extends Lambda implements Function2 {

    public final Context context;

    public ContextSingleton(Context context) {
        super(2);
        this.context = context;
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Intrinsics.checkNotNullParameter((Scope) receiver, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "it");
        return this.context;
    }
}
