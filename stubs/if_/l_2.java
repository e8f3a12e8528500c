package if_;

import kotlin.text.StringsKt;

/**
 * Stand-in under the obfuscated name the code uses for Kotlin's CharSequence.contains(other,
 * ignoreCase) in default-argument form (C); mask bit 2 leaves ignoreCase false.
 */
public final class l_2 {
    private l_2() {
    }

    public static boolean C(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return StringsKt.contains(text, other, ignoreCase);
    }
}
