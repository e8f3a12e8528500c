package if_;

import kotlin.text.StringsKt;

/** Stand-in under the obfuscated name the code uses for Kotlin's StringsKt.toIntOrNull (o). */
public final class g_2 {
    private g_2() {
    }

    public static Integer o(String value) {
        return StringsKt.toIntOrNull(value);
    }
}
