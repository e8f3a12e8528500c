/*
 * Queries media codecs: their count, info by index, availability and type support.
 */
package app.media;

import android.media.MediaCodecInfo;

public interface CodecQuery {
    boolean supportsCodec(String type, MediaCodecInfo.CodecCapabilities codecCapabilities);

    boolean isAvailable();

    MediaCodecInfo getCodecInfo(int index);

    int getCount();
}
