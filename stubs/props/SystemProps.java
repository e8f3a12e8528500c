package props;

/**
 * Stand-in under the name the code uses for kotlinx.coroutines.internal.SystemPropsKt; marker is
 * read only to load the class first and holds no value.
 */
public final class SystemProps {
    public static int marker;

    private SystemProps() {
    }
}
