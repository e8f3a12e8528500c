package lambdas;

/** Stand-in under the name the code uses for kotlin.jvm.internal.Lambda. */
public abstract class BaseLambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public BaseLambda(int arity) {
        super(arity);
    }
}
