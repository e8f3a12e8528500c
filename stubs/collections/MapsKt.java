package collections;

import java.util.Map;

/** Stand-in under the name the code uses for Kotlin's MapsKt (toMutableMap). */
public final class MapsKt {
    private MapsKt() {
    }

    public static <K, V> Map<K, V> toMutableMap(Map<? extends K, ? extends V> map) {
        return kotlin.collections.MapsKt.toMutableMap(map);
    }
}
