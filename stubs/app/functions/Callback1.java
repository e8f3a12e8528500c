package app.functions;

import kotlin.jvm.functions.Function1;

/** Stand-in under the name the code uses for kotlin.jvm.functions.Function1. */
public interface Callback1<P1, R> extends Function1<P1, R> {
}
