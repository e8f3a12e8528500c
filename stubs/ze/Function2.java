package ze;

/**
 * Stand-in under the name the code uses for kotlin.jvm.functions.Function2, whose invoke it calls o.
 * Only AuthorizationAuthenticator uses it (the other files import Kotlin's Function2); it is not
 * generic because that user implements it raw on top of SuspendLambda (a Function<Object>).
 */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object o(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return o(p1, p2);
    }
}
