// Stands in for the null-safe Boolean test the code calls BooleanUtils.isTrue (Kotlin's `b == true`):
// true only for Boolean.TRUE, false for false and null.
package app.util;

public final class BooleanUtils {
    private BooleanUtils() {
    }

    public static boolean isTrue(Boolean value) {
        return Boolean.TRUE.equals(value);
    }
}
