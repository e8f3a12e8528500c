// Stands in for coil.request.DefaultRequestOptions under the name the code uses. The code only
// replaces the placeholder, through copy$default (a), so this keeps the placeholder that the
// loader builder hands on to the real ImageLoader.Builder.
package t2;

import android.graphics.drawable.Drawable;

public final class a_2 {
    public final Drawable placeholder;

    public a_2(Drawable placeholder) {
        this.placeholder = placeholder;
    }

    /**
     * DefaultRequestOptions.copy$default: the arguments follow the real constructor (dispatchers,
     * transition, precision, bitmap config, allowHardware, allowRgb565, placeholder, error,
     * fallback, cache policies); a set bit in mask keeps the old value. Only the placeholder is
     * carried.
     */
    public static a_2 a(a_2 options, Object interceptorDispatcher, Object fetcherDispatcher, Object decoderDispatcher,
                        Object transformationDispatcher, Object transitionFactory, int precision, Object bitmapConfig,
                        boolean allowHardware, boolean allowRgb565, Drawable placeholder, Drawable error,
                        Drawable fallback, int memoryCachePolicy, int diskCachePolicy, int networkCachePolicy, int mask) {
        Drawable kept = (mask & 512) != 0 ? (options == null ? null : options.placeholder) : placeholder;
        return new a_2(kept);
    }
}
