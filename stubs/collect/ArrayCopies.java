package collect;

import java.util.Collection;
import kotlin.collections.ArraysKt;

/** Stand-in under the name the code uses for Kotlin's ArraysKt.toCollection. */
public final class ArrayCopies {
    private ArrayCopies() {
    }

    public static <T, C extends Collection<? super T>> C toCollection(T[] elements, C destination) {
        return ArraysKt.toCollection(elements, destination);
    }
}
