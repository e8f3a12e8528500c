package util;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Stand-in under the name the code uses for Kotlin's CollectionsKt (listOf, throwIndexOverflow). */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
