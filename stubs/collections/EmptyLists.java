package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Stand-in under the name the code uses for Kotlin's EmptyList (its INSTANCE as EMPTY), got through emptyList(). */
public final class EmptyLists {
    public static final List EMPTY = CollectionsKt.emptyList();

    private EmptyLists() {
    }
}
