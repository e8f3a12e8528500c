// A plain stand-in of the host for a Firebase measurement flag supplier: B is its shared instance,
// zza() its flags, each answering a fixed value.
package h9;

public final class la_2 {
    public static final la_2 B = new la_2();

    private final Flags flags = new Flags();

    public Flags zza() {
        return flags;
    }

    public static final class Flags {
        public long b() {
            return 0L;
        }

        public long t() {
            return 0L;
        }
    }
}
