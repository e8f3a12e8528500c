// A plain stand-in of the host for a Firebase measurement flag supplier: get() gives its flag,
// which answers a fixed value.
package flags;

public final class FlagSource {
    public static final FlagSource INSTANCE = new FlagSource();

    private final Flag flag = new Flag();

    public Flag get() {
        return flag;
    }

    public static final class Flag {
        public boolean value() {
            return false;
        }
    }
}
