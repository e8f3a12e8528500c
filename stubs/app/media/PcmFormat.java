// Stands in for ExoPlayer's AudioProcessor.AudioFormat (final there); AudioProcessorBase converts
// between the two.
package app.media;

/**
 * Lacks AudioFormat's bytesPerFrame.
 */
public final class PcmFormat {
    public static final PcmFormat NOT_SET = new PcmFormat(-1, -1, -1);

    public final int sampleRate;
    public final int channelCount;
    public final int encoding;

    public PcmFormat(int sampleRate, int channelCount, int encoding) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
    }
}
