/*
 * Converts PCM audio in five input encodings into two bytes per sample. getOutputFormat decides
 * which encodings are accepted and reports the result format. convert sizes the output from the
 * input length, rewrites every sample and marks the whole input as consumed.
 */
package app.media;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class PcmConverter extends AudioProcessorBase {
    @Override
    public final void convert(ByteBuffer byteBuffer) {
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        // Output size by encoding: 3 doubles it, 4 and 805306368 halve it, 268435456 keeps it, and
        // 536870912 divides by three and then doubles, so 300 input bytes give 200.
        int size = limit - position;
        int encoding = inputFormat.encoding;
        if (encoding != 3) {
            if (encoding != 4) {
                if (encoding != 268435456) {
                    if (encoding == 536870912) {
                        size /= 3;
                        size += size;
                    } else {
                        if (encoding != 805306368) {
                            throw new IllegalStateException();
                        }
                        size /= 2;
                    }
                }
            } else {
                size /= 2;
            }
        } else {
            size += size;
        }
        ByteBuffer output = replaceOutputBuffer(size);
        int currentEncoding = this.inputFormat.encoding;
        if (currentEncoding != 3) {
            if (currentEncoding != 4) {
                if (currentEncoding != 268435456) {
                    if (currentEncoding != 536870912) {
                        if (currentEncoding != 805306368) {
                            throw new IllegalStateException();
                        }
                        // Keeps the last two bytes of each four.
                        while (position < limit) {
                            output.put(byteBuffer.get(position + 2));
                            output.put(byteBuffer.get(position + 3));
                            position += 4;
                        }
                    } else {
                        // Keeps the second and third byte of each three-byte sample and drops the
                        // first.
                        while (position < limit) {
                            output.put(byteBuffer.get(position + 1));
                            output.put(byteBuffer.get(position + 2));
                            position += 3;
                        }
                    }
                } else {
                    // Swaps each pair of bytes.
                    while (position < limit) {
                        output.put(byteBuffer.get(position + 1));
                        output.put(byteBuffer.get(position));
                        position += 2;
                    }
                }
            } else {
                while (position < limit) {
                    // The float is clamped to -1..1, scaled by 32767, truncated toward zero and
                    // written low byte first: 0.5 gives 16383.
                    short sample = (short) (int) (MathUtils.clamp(byteBuffer.getFloat(position), -1.0f, 1.0f) * 32767.0f);
                    output.put((byte) (sample & 255));
                    output.put((byte) ((sample >> 8) & 255));
                    position += 4;
                }
            }
        } else {
            while (position < limit) {
                // The unsigned byte is recentred by subtracting 128 and written after a zero byte:
                // 255 gives 0x7F and 128 gives 0.
                output.put((byte) 0);
                output.put((byte) ((byteBuffer.get(position) & 255) - 128));
                position++;
            }
        }
        ((Buffer) byteBuffer).position(byteBuffer.limit());
        ((Buffer) output).flip();
    }

    /**
     * Encoding 2 is reported as PcmFormat.NOT_SET. Encodings 3, 4, 268435456, 536870912 and
     * 805306368 keep the rate and channel count with encoding 2, and any other encoding throws
     * UnhandledFormatException.
     */
    @Override
    public final PcmFormat getOutputFormat(PcmFormat format) throws UnhandledFormatException {
        int encoding = format.encoding;
        if (encoding != 3) {
            if (encoding == 2) {
                return PcmFormat.NOT_SET;
            }
            if (encoding != 268435456 && encoding != 536870912 && encoding != 805306368 && encoding != 4) {
                throw new UnhandledFormatException(format);
            }
        }
        return new PcmFormat(format.sampleRate, format.channelCount, 2);
    }
}
