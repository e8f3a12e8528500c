/*
 * Reads big-endian integers and byte strings from an array, advancing a position that setPosition
 * keeps between zero and the limit. The limit marks the end of valid data, but the read methods do
 * not check it and fail only past the end of the array. reset and ensureCapacity swap in or reuse
 * an array and rewind to zero, so one reader can be refilled.
 */
package app.media;

import com.google.android.exoplayer2.util.Assertions;

public final class ByteReader {
    public byte[] data;
    public int position;
    public int limit;

    /**
     * Leaves data null: capacity then reports 0, and reads fail until reset or ensureCapacity
     * supplies an array.
     */
    public ByteReader() {
    }

    public ByteReader(int size) {
        this.data = new byte[size];
        this.limit = size;
    }

    public ByteReader(byte[] buffer) {
        this.data = buffer;
        this.limit = buffer.length;
    }

    public final int remaining() {
        return this.limit - this.position;
    }

    public final int capacity() {
        byte[] buffer = this.data;
        if (buffer == null) {
            return 0;
        }
        return buffer.length;
    }

    /**
     * Combines four bytes, most significant first, masking each with 255 to stop sign extension;
     * bytes 00 00 01 02 give 258.
     */
    public final int readInt() {
        byte[] buffer = this.data;
        int pos0 = this.position;
        int pos1 = pos0 + 1;
        this.position = pos1;
        byte byte0 = buffer[pos0];
        int pos2 = pos1 + 1;
        this.position = pos2;
        byte byte1 = buffer[pos1];
        int pos3 = pos2 + 1;
        this.position = pos3;
        byte byte2 = buffer[pos2];
        this.position = pos3 + 1;
        return (buffer[pos3] & 255) | ((byte0 & 255) << 24) | ((byte1 & 255) << 16) | ((byte2 & 255) << 8);
    }

    public final int readUnsignedByte() {
        return (this.data[this.position++] & 255) << 0;
    }

    /**
     * Rejects values with the top bit set: bytes 80 00 00 00 read as -2147483648 and throw, after
     * the position has already moved by four.
     */
    public final int readNonNegativeInt() {
        int readInt = readInt();
        if (readInt >= 0) {
            return readInt;
        }
        throw new IllegalStateException("Top bit not zero: " + readInt);
    }

    public final int readUnsignedShort() {
        byte[] buffer = this.data;
        int pos0 = this.position;
        int pos1 = pos0 + 1;
        this.position = pos1;
        byte byte0 = buffer[pos0];
        this.position = pos1 + 1;
        return (buffer[pos1] & 255) | ((byte0 & 255) << 8);
    }

    /**
     * Uses the same layout as readInt over eight bytes; the 255L masks make each shift happen in
     * 64-bit arithmetic.
     */
    public final long readLong() {
        byte[] buffer = this.data;
        int pos0 = this.position;
        int pos1 = pos0 + 1;
        this.position = pos1;
        byte byte0 = buffer[pos0];
        int pos2 = pos1 + 1;
        this.position = pos2;
        byte byte1 = buffer[pos1];
        int pos3 = pos2 + 1;
        this.position = pos3;
        byte byte2 = buffer[pos2];
        int pos4 = pos3 + 1;
        this.position = pos4;
        byte byte3 = buffer[pos3];
        int pos5 = pos4 + 1;
        this.position = pos5;
        byte byte4 = buffer[pos4];
        int pos6 = pos5 + 1;
        this.position = pos6;
        byte byte5 = buffer[pos5];
        int pos7 = pos6 + 1;
        this.position = pos7;
        byte byte6 = buffer[pos6];
        this.position = pos7 + 1;
        return ((byte1 & 255L) << 48) | ((byte0 & 255L) << 56) | ((byte2 & 255L) << 40) | ((byte3 & 255L) << 32) | ((byte4 & 255L) << 24) | ((byte5 & 255L) << 16) | ((byte6 & 255L) << 8) | (255L & buffer[pos7]);
    }

    /**
     * Returns the four bytes as a long so the top bit is not a sign: FF FF FF FF gives 4294967295,
     * not -1.
     */
    public final long readUnsignedInt() {
        byte[] buffer = this.data;
        int pos0 = this.position;
        int pos1 = pos0 + 1;
        this.position = pos1;
        byte byte0 = buffer[pos0];
        int pos2 = pos1 + 1;
        this.position = pos2;
        byte byte1 = buffer[pos1];
        int pos3 = pos2 + 1;
        this.position = pos3;
        byte byte2 = buffer[pos2];
        this.position = pos3 + 1;
        return ((byte1 & 255L) << 16) | ((byte0 & 255L) << 24) | ((byte2 & 255L) << 8) | (buffer[pos3] & 255L);
    }

    public final long readNonNegativeLong() {
        long readLong = readLong();
        if (readLong >= 0) {
            return readLong;
        }
        throw new IllegalStateException("Top bit not zero: " + readLong);
    }

    /**
     * Decodes with the platform default charset. A length of 0 returns at once without moving the
     * position; otherwise the position advances by the full length, so bytes a b c 0 read with
     * length 4 give abc.
     */
    public final String readString(int length) {
        if (length == 0) {
            return "";
        }
        int start = this.position;
        int end = start + length;
        int last = end - 1;
        int size = length;
        // A trailing zero byte is not part of the string but is still consumed.
        if (last < this.limit) {
            byte[] buffer = this.data;
            if (buffer[last] == 0) {
                size--;
            }
        }
        String str = new String(this.data, start, size);
        this.position = end;
        return str;
    }

    public final void readBytes(byte[] target, int offset, int length) {
        System.arraycopy(this.data, this.position, target, offset, length);
        this.position += length;
    }

    /**
     * Keeps the current array when it holds at least size bytes and otherwise allocates a new one
     * without copying. Either way the limit becomes size and the position 0; with capacity 16 and
     * size 8, the array is kept and the limit is 8.
     */
    public final void ensureCapacity(int size) {
        byte[] buffer;
        if (capacity() < size) {
            buffer = new byte[size];
        } else {
            buffer = this.data;
        }
        reset(buffer, size);
    }

    public final void reset(byte[] buffer, int size) {
        this.data = buffer;
        this.limit = size;
        this.position = 0;
    }

    /**
     * Checks the new limit against the array length only and leaves the position unchanged; a
     * failed check throws IllegalArgumentException.
     */
    public final void setLimit(int newLimit) {
        boolean valid = false;
        if (newLimit >= 0 && newLimit <= this.data.length) {
            valid = true;
        }
        Assertions.checkArgument(valid);
        this.limit = newLimit;
    }

    public final void setPosition(int newPosition) {
        boolean valid = false;
        if (newPosition >= 0 && newPosition <= this.limit) {
            valid = true;
        }
        Assertions.checkArgument(valid);
        this.position = newPosition;
    }

    /**
     * A negative count moves backward; the result must stay between zero and the limit.
     */
    public final void skipBytes(int count) {
        setPosition(this.position + count);
    }
}
