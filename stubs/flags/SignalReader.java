// A plain stand-in of the host for a Firebase measurement flag supplier: current() gives its
// flags, each answering a fixed value.
package flags;

public final class SignalReader {
    public static final SignalReader INSTANCE = new SignalReader();

    private final Flags flags = new Flags();

    public Flags current() {
        return flags;
    }

    public static final class Flags {
        public boolean value() {
            return false;
        }
    }
}
