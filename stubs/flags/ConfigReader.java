// A plain stand-in of the host for a Firebase measurement flag supplier: current() gives its
// flags, each answering a fixed value.
package flags;

public final class ConfigReader {
    public static final ConfigReader INSTANCE = new ConfigReader();

    private final Flags flags = new Flags();

    public Flags current() {
        return flags;
    }

    public Long get() {
        return 0L;
    }

    public static final class Flags {
        public boolean flagValue() {
            return false;
        }

        public long numberValue() {
            return 0L;
        }
    }
}
