package core;

import kotlin.Unit;

/** Stand-in under the name the code uses for kotlin.Unit: INSTANCE is Unit.INSTANCE. */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
