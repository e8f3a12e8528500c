package app.di2;

import android.content.Context;

import app.media.Intrinsics;

import kotlin.jvm.functions.Function2;

import params.ParametersHolder;

import kotlin.jvm.internal.Lambda;

import scopes.ScopeReceiver;

/**
 * Definition lambda that hands back the captured context for every resolution; the receiver and
 * parameters are only null-checked.
 */
public final class ContextSingleton extends Lambda implements Function2 {

    public final Context context;

    public ContextSingleton(Context context) {
        super(2);
        this.context = context;
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Intrinsics.checkNotNullParameter((ScopeReceiver) receiver, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "it");
        return this.context;
    }
}
