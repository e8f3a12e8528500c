package app.media;

import kotlin.collections.MapsKt;

/** Stand-in under the name the code uses for Kotlin's MapsKt.mapCapacity. */
public final class CollectionSizes {
    private CollectionSizes() {
    }

    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
