package app.lambdas;

import kotlin.jvm.internal.Lambda;

/**
 * Stand-in under the name the code uses for kotlin.jvm.internal.Lambda.
 */
public abstract class ArityLambda<R> extends Lambda<R> {
    public ArityLambda(int arity) {
        super(arity);
    }
}
