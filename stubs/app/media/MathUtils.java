// Stands in for ExoPlayer's Util.constrainValue (clamp).
package app.media;

import com.google.android.exoplayer2.util.Util;

public final class MathUtils {
    private MathUtils() {
    }

    public static float clamp(float value, float min, float max) {
        return Util.constrainValue(value, min, max);
    }
}
