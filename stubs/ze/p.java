package ze;

import kotlin.jvm.functions.Function2;

/** Stand-in under the name the code uses for kotlin.jvm.functions.Function2, whose invoke it calls o. */
public interface p<P1, P2, R> extends Function2<P1, P2, R> {
    R o(P1 p1, P2 p2);

    @Override
    default R invoke(P1 p1, P2 p2) {
        return o(p1, p2);
    }
}
