/*
 * Pairs a frame type, passed to BaseFrame, with a ByteReader holding its payload.
 */
package app.media;

public final class BufferedFrame extends BaseFrame {
    public final ByteReader payload;

    public BufferedFrame(int type, ByteReader byteReader) {
        super(type);
        this.payload = byteReader;
    }
}
