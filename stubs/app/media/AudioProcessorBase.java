// Stands in for ExoPlayer's BaseAudioProcessor under the names PcmConverter uses: convert =
// queueInput, getOutputFormat = onConfigure, inputFormat = inputAudioFormat.
package app.media;

import com.google.android.exoplayer2.audio.AudioProcessor.AudioFormat;
import com.google.android.exoplayer2.audio.AudioProcessor.UnhandledAudioFormatException;
import com.google.android.exoplayer2.audio.BaseAudioProcessor;

import java.nio.ByteBuffer;

/**
 * Adapts BaseAudioProcessor to PcmFormat: each flush copies the configured inputAudioFormat into
 * inputFormat, each reset clears it to NOT_SET, and an UnhandledFormatException is rethrown as
 * ExoPlayer's UnhandledAudioFormatException.
 */
public abstract class AudioProcessorBase extends BaseAudioProcessor {
    protected PcmFormat inputFormat = PcmFormat.NOT_SET;

    public abstract void convert(ByteBuffer byteBuffer);

    public abstract PcmFormat getOutputFormat(PcmFormat format) throws UnhandledFormatException;

    @Override
    public final void queueInput(ByteBuffer inputBuffer) {
        convert(inputBuffer);
    }

    @Override
    protected final AudioFormat onConfigure(AudioFormat format) throws UnhandledAudioFormatException {
        PcmFormat output;
        try {
            output = getOutputFormat(new PcmFormat(format.sampleRate, format.channelCount, format.encoding));
        } catch (UnhandledFormatException e) {
            throw new UnhandledAudioFormatException(format);
        }
        if (output == PcmFormat.NOT_SET) {
            return AudioFormat.NOT_SET;
        }
        return new AudioFormat(output.sampleRate, output.channelCount, output.encoding);
    }

    @Override
    protected void onFlush() {
        inputFormat = new PcmFormat(inputAudioFormat.sampleRate, inputAudioFormat.channelCount,
                inputAudioFormat.encoding);
    }

    @Override
    protected void onReset() {
        inputFormat = PcmFormat.NOT_SET;
    }
}
