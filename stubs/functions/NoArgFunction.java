package functions;

import kotlin.jvm.functions.Function0;

/** Stand-in under the name the code uses for kotlin.jvm.functions.Function0. */
public interface NoArgFunction<R> extends Function0<R> {
}
