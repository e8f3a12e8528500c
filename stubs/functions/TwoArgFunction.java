package functions;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in under the name the code uses for kotlin.jvm.functions.Function2. Not generic: its users
 * implement it raw on top of SuspendLambda (a Function<Object>), which a raw Function2 would clash with.
 */
public interface TwoArgFunction extends Function2<Object, Object, Object> {
}
