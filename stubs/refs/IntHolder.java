package refs;

import java.io.Serializable;

/**
 * Stand-in under the name the code uses for kotlin.jvm.internal.Ref.IntRef (final there, so not
 * extended): a shared mutable int, its element field named value here.
 */
public final class IntHolder implements Serializable {
    public int value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
