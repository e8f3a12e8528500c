package af;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Stand-in under the name the code uses for kotlin.jvm.internal.Reflection.getOrCreateKotlinClass. */
public final class s_2 {
    private s_2() {
    }

    public static KClass a(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
