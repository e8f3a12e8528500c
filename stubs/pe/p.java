package pe;

import java.util.Map;
import kotlin.collections.MapsKt;

/** Stand-in under the obfuscated name the code uses for Kotlin's EmptyMap.INSTANCE (A), got through emptyMap(). */
public final class p {
    public static final Map A = MapsKt.emptyMap();

    private p() {
    }
}
