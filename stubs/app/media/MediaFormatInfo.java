// Stands in for ExoPlayer's Format (final there), holding the real one.
package app.media;

import com.google.android.exoplayer2.Format;

public final class MediaFormatInfo {
    public final Format format;

    public MediaFormatInfo(Format format) {
        this.format = format;
    }
}
