package oe;

import kotlin.Unit;

/** Stand-in under the name the code uses for kotlin.Unit: the field a is Unit.INSTANCE. */
public final class l_2 {
    public static final Unit a = Unit.INSTANCE;

    private l_2() {
    }
}
