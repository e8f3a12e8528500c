// Stands in for Coil 2's DefaultRequestOptions under the name the code uses; enums are R8-unboxed ints (ordinal + 1),
// and copy$default is the Kotlin copy with its default-argument mask (a set bit keeps this object's value).
package requests;

public final class ImageConfig {
    /**
     * The options in DefaultRequestOptions' order: interceptor, fetcher, decoder and transformation dispatchers,
     * transition factory, precision (3 = AUTOMATIC), bitmap config, allowHardware, allowRgb565, placeholder, error,
     * fallback, memory, disk and network cache policies (1 = ENABLED).
     */
    public final Object[] values;

    public ImageConfig() {
        // Dispatchers, transition factory and bitmap config are null here; Coil 2's defaults are
        // non-null.
        this(new Object[] {null, null, null, null, null, 3, null, true, false, null, null, null, 1, 1, 1});
    }

    private ImageConfig(Object[] values) {
        this.values = values;
    }

    public static ImageConfig copy$default(ImageConfig self, Object interceptorDispatcher, Object fetcherDispatcher,
            Object decoderDispatcher, Object transformationDispatcher, Object transitionFactory, int precision,
            Object bitmapConfig, boolean allowHardware, boolean allowRgb565, Object placeholder, Object error,
            Object fallback, int memoryCachePolicy, int diskCachePolicy, int networkCachePolicy, int mask) {
        Object[] given = {interceptorDispatcher, fetcherDispatcher, decoderDispatcher, transformationDispatcher,
                transitionFactory, precision, bitmapConfig, allowHardware, allowRgb565, placeholder, error, fallback,
                memoryCachePolicy, diskCachePolicy, networkCachePolicy};
        Object[] values = new Object[given.length];
        for (int i = 0; i < given.length; i++) {
            values[i] = (mask & (1 << i)) != 0 ? self.values[i] : given[i];
        }
        return new ImageConfig(values);
    }
}
