package text;

import kotlin.text.StringsKt;

/** Stand-in under the name the code uses for Kotlin's StringsKt.toLongOrNull. */
public final class NumberParsing {
    private NumberParsing() {
    }

    public static Long toLongOrNull(String value) {
        return StringsKt.toLongOrNull(value);
    }
}
