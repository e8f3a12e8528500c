package system;

import kotlinx.coroutines.internal.SystemPropsKt;

/**
 * Stand-in for kotlinx.coroutines' systemProp with Kotlin's default-argument call shape: mask bit 4
 * leaves the minimum at 1, bit 8 the maximum at Integer.MAX_VALUE.
 */
public final class SystemProps {
    private SystemProps() {
    }

    public static int getInt(String name, int defaultValue, int min, int max, int mask, Object marker) {
        if ((mask & 4) != 0) {
            min = 1;
        }
        if ((mask & 8) != 0) {
            max = Integer.MAX_VALUE;
        }
        return SystemPropsKt.systemProp(name, defaultValue, min, max);
    }
}
