// Stands in for the Firebase measurement flag registry (b = its state).
package n9;

public final class p0_2 {
    public static final o0_2 b = new o0_2();
}
