package pe;

import java.util.Map;
import kotlin.collections.MapsKt;

/** Stand-in under the obfuscated name the code uses for Kotlin's MapsKt.toMutableMap (v). */
public final class t_2 {
    private t_2() {
    }

    public static <K, V> Map<K, V> v(Map<? extends K, ? extends V> map) {
        return MapsKt.toMutableMap(map);
    }
}
