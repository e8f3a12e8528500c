// Stands in for ExoPlayer's Util.SDK_INT (the device's API level) under the name the code uses.
package app.media;

import com.google.android.exoplayer2.util.Util;

public final class Platform {
    public static final int sdkInt = Util.SDK_INT;

    private Platform() {
    }
}
