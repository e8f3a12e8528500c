// Stands in for kotlin.collections.CollectionsKt under the name the code uses (A = throwIndexOverflow).
package k5;

public final class a_2 {
    private a_2() {
    }

    public static void A() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
