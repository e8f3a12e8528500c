/*
 * Verifies that PcmConverter turns each supported PCM encoding into 16-bit little-endian samples
 * at the same rate and channel count. It also checks that other encodings are refused and that
 * 16-bit input leaves the converter inactive. The convert helper follows the processor's call
 * order: configure, then flush so the format takes effect, then queueInput, then getOutput.
 */
package app.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.audio.AudioProcessor.AudioFormat;
import com.google.android.exoplayer2.audio.AudioProcessor.UnhandledAudioFormatException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PcmConverterTest {

    private static short[] convert(int encoding, byte[] input) throws Exception {
        PcmConverter converter = new PcmConverter();
        AudioFormat output = converter.configure(new AudioFormat(44100, 2, encoding));
        assertEquals(new AudioFormat(44100, 2, C.ENCODING_PCM_16BIT), output);
        converter.flush();
        // Input goes in as a direct buffer in native order, and the converter must consume all of
        // it.
        ByteBuffer in = ByteBuffer.allocateDirect(input.length).order(ByteOrder.nativeOrder());
        in.put(input).flip();
        converter.queueInput(in);
        assertFalse(in.hasRemaining());
        // Output is read as little-endian, the format the assertions expect.
        ByteBuffer out = converter.getOutput().order(ByteOrder.LITTLE_ENDIAN);
        short[] samples = new short[out.remaining() / 2];
        out.asShortBuffer().get(samples);
        return samples;
    }

    private static byte[] floats(float... values) {
        ByteBuffer buffer = ByteBuffer.allocate(values.length * 4).order(ByteOrder.nativeOrder());
        for (float value : values) {
            buffer.putFloat(value);
        }
        return buffer.array();
    }

    @Test
    public void convertsEachEncodingTo16BitLittleEndian() throws Exception {
        // 8-bit input is unsigned and becomes (b - 128) << 8, so 0, 0x80 and 0xFF give -32768, 0
        // and 0x7F00. 24-bit and 32-bit input is little-endian, and only its top two bytes are
        // kept, so 56 34 12 gives 0x1234. Floats are scaled by 32767 and clamped, so 0.5 gives
        // 16383 and -2 gives -32767.
        assertArrayEquals(new short[] {-32768, 0, 0x7F00},
                convert(C.ENCODING_PCM_8BIT, new byte[] {0, (byte) 0x80, (byte) 0xFF}));
        assertArrayEquals(new short[] {0x1234, -2},
                convert(C.ENCODING_PCM_16BIT_BIG_ENDIAN, new byte[] {0x12, 0x34, (byte) 0xFF, (byte) 0xFE}));
        assertArrayEquals(new short[] {0x1234, -1},
                convert(C.ENCODING_PCM_24BIT, new byte[] {0x56, 0x34, 0x12, 0, (byte) 0xFF, (byte) 0xFF}));
        assertArrayEquals(new short[] {0x1234},
                convert(C.ENCODING_PCM_32BIT, new byte[] {0x78, 0x56, 0x34, 0x12}));
        assertArrayEquals(new short[] {16383, -32767, 32767, 0},
                convert(C.ENCODING_PCM_FLOAT, floats(0.5f, -2f, 1f, 0f)));
    }

    @Test
    public void refusesUnsupportedEncodingAndSkips16Bit() throws Exception {
        PcmConverter converter = new PcmConverter();
        assertThrows(UnhandledAudioFormatException.class,
                () -> converter.configure(new AudioFormat(44100, 2, C.ENCODING_AC3)));
        // 16-bit input is accepted, but the converter stays inactive, so these samples are skipped
        // rather than copied.
        converter.configure(new AudioFormat(44100, 2, C.ENCODING_PCM_16BIT));
        assertFalse(converter.isActive());
    }
}
