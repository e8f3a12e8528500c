/*
 * Checks ByteReader's big-endian integer reads, its check on the top bit, and its string reads and
 * relative skips, all over arrays made by the reader helper.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ByteReaderTest {

    /**
     * Takes ints so tests can write values such as 0xFF without casts. Each value is narrowed to
     * its low byte.
     */
    private static ByteReader reader(int... bytes) {
        byte[] data = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            data[i] = (byte) bytes[i];
        }
        return new ByteReader(data);
    }

    @Test
    public void readsBigEndianIntegers() {
        // All 22 bytes are used. readInt takes 4, and the unsigned short takes 2, so FF FE gives
        // 65534, not a negative number. Four FF bytes as an unsigned int give 4294967295, the long
        // takes 8, and FF FF FF FE read signed gives -2.
        ByteReader reader = reader(1, 2, 3, 4, 0xFF, 0xFE, 0xFF, 0xFF, 0xFF, 0xFF,
                1, 2, 3, 4, 5, 6, 7, 8, 0xFF, 0xFF, 0xFF, 0xFE);
        assertEquals(0x01020304, reader.readInt());
        assertEquals(0xFFFE, reader.readUnsignedShort());
        assertEquals(4294967295L, reader.readUnsignedInt());
        assertEquals(0x0102030405060708L, reader.readLong());
        assertEquals(-2, reader.readInt());
        assertEquals(0, reader.remaining());
    }

    @Test
    public void readNonNegativeIntRefusesTopBit() {
        // 0x80000000 as a signed int is -2147483648, and readNonNegativeInt refuses it with that
        // value in the message.
        assertEquals(0x7FFFFFFF, reader(0x7F, 0xFF, 0xFF, 0xFF).readNonNegativeInt());
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> reader(0x80, 0, 0, 0).readNonNegativeInt());
        assertEquals("Top bit not zero: -2147483648", e.getMessage());
    }

    @Test
    public void readsStringsAndSkips() {
        // readString(4) at position 1 reads a, b, c and the zero byte but returns "abc", while
        // position still moves on by all 4, to 5. Skipping -4 moves back to 1. After "e" the
        // reader is at the end, so one more skip throws.
        ByteReader reader = reader('x', 'a', 'b', 'c', 0, 'd', 'e');
        reader.skipBytes(1);
        assertEquals("abc", reader.readString(4));
        assertEquals(5, reader.position);
        reader.skipBytes(-4);
        assertEquals("ab", reader.readString(2));
        reader.skipBytes(3);
        assertEquals("e", reader.readString(1));
        assertThrows(IllegalArgumentException.class, () -> reader.skipBytes(1));
    }
}
