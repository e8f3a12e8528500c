package ze;

import kotlin.jvm.functions.Function1;

/** Stand-in under the name the code uses for kotlin.jvm.functions.Function1, whose invoke it calls m. */
public interface l_2<P1, R> extends Function1<P1, R> {
    R m(P1 p1);

    @Override
    default R invoke(P1 p1) {
        return m(p1);
    }
}
