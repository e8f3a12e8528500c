package lists;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Stand-in under the name the code uses for Kotlin's CollectionsKt.listOf(element). */
public final class ListFactory {
    private ListFactory() {
    }

    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }
}
