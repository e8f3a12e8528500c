package text;

/** Stand-in for the compiled string-concatenation helper the code names here (prefix + long). */
public final class Concat {
    private Concat() {
    }

    public static String join(String prefix, long value) {
        return prefix + value;
    }
}
