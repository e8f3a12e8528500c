package pe;

import kotlin.collections.CollectionsKt;

/** Stand-in under the obfuscated name the code uses for Kotlin's CollectionsKt.collectionSizeOrDefault (C). */
public final class i_2 {
    private i_2() {
    }

    public static <T> int C(Iterable<? extends T> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
