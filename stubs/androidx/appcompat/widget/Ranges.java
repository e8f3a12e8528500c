package androidx.appcompat.widget;

import kotlin.ranges.RangesKt;

/** Stand-in under the name the code uses for Kotlin's RangesKt.coerceAtMost. */
public final class Ranges {
    private Ranges() {
    }

    public static long coerceAtMost(long value, long maximumValue) {
        return RangesKt.coerceAtMost(value, maximumValue);
    }
}
