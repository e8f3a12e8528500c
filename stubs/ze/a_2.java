package ze;

import kotlin.jvm.functions.Function0;

/** Stand-in under the name the code uses for kotlin.jvm.functions.Function0, whose invoke it calls a. */
public interface a_2<R> extends Function0<R> {
    R a();

    @Override
    default R invoke() {
        return a();
    }
}
