package app.media;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in under the name the code uses for kotlin.jvm.internal.Intrinsics; checkParameter,
 * checkValue and equal are the code's short names.
 */
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    public static void checkParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
