// Stands in for the compiled string-concatenation helper the code names here (prefix + int).
package androidx.appcompat.widget;

public final class b0_2 {
    private b0_2() {
    }

    public static String d(String prefix, int value) {
        return prefix + value;
    }
}
