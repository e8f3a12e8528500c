// Stand-in for Play Billing's AcknowledgePurchaseParams under the name the code uses: a() is
// newBuilder(), the field a the purchase token.

public final class q3 {
    public String a;

    /**
     * The token starts null and is never checked; Play Billing's build() throws without one.
     */
    public static q3 a() {
        return new q3();
    }
}
