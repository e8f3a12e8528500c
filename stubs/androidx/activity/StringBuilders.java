package androidx.activity;

/**
 * Stand-in for the string-builder helper that the compiled Kotlin code names here.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
