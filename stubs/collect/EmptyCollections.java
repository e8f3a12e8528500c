package collect;

import java.util.Set;
import kotlin.collections.SetsKt;

/** Stand-in under the name the code uses for Kotlin's EmptySet.INSTANCE (as SET), got through emptySet(). */
public final class EmptyCollections {
    public static final Set SET = SetsKt.emptySet();

    private EmptyCollections() {
    }
}
