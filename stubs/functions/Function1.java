package functions;

/**
 * Stand-in under the name the code uses for kotlin.jvm.functions.Function1. Only SaveLargeImageLambda
 * uses it (the other files import Kotlin's Function1); it is not generic because that user implements
 * it raw on top of SuspendLambda (a Function<Object>), which a raw Function1 would clash with.
 */
public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
