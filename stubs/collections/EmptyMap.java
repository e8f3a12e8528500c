package collections;

import java.util.Map;

/** Stand-in under the name the code uses for Kotlin's EmptyMap (package-private in the stdlib), got through emptyMap(). */
public final class EmptyMap {
    public static final Map INSTANCE = kotlin.collections.MapsKt.emptyMap();

    private EmptyMap() {
    }
}
