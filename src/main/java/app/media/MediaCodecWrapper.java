/*
 * Abstracts a media codec behind index-based buffer calls. Input buffers are fetched and queued
 * either plainly or with ExoPlayer CryptoInfo, and output buffers are dequeued with
 * MediaCodec.BufferInfo and then rendered or released. It also covers start, stop, surface,
 * parameter and format access.
 */
package app.media;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.view.Surface;

import java.nio.ByteBuffer;

public interface MediaCodecWrapper {
    ByteBuffer getInputBuffer(int index);
    void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int bufferFlags);
    void setParameters(Bundle bundle);
    MediaFormat getOutputFormat();
    void queueSecureInputBuffer(int index, int offset, com.google.android.exoplayer2.decoder.CryptoInfo encryptionInfo, long presentationTimeUs, int bufferFlags);
    void setOutputSurface(Surface surface);
    void releaseOutputBuffer(int index);
    void renderOutputBuffer(int index, boolean render);
    void start();
    int dequeueOutputBuffer(MediaCodec.BufferInfo bufferInfo);
    void setTimestamp(int index, long timestamp);
    void stop();
    boolean isRunning();
    ByteBuffer getOutputBuffer(int index);
    int getBufferCount();
}
