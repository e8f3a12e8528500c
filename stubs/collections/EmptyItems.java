package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Stand-in under the name the code uses for Kotlin's EmptyList.INSTANCE, got through emptyList(). */
public final class EmptyItems {
    public static final List INSTANCE = CollectionsKt.emptyList();

    private EmptyItems() {
    }
}
