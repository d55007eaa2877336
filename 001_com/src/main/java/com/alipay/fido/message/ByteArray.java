package com.alipay.fido.message;

/**
 * A cursor over a byte array for reading and writing the message fields: single bytes, raw bytes
 * and 16-bit unsigned values (least significant byte first). Reads and writes move the cursor.
 */
public class ByteArray {
    private final byte[] data;
    private int position;

    public ByteArray(byte[] data) {
        this.data = data;
    }

    public static ByteArray wrap(byte[] data) {
        return new ByteArray(data);
    }

    /** True once the cursor has passed the last byte. */
    public boolean end() {
        return data == null || position >= data.length;
    }

    public byte readByte() {
        return data[position++];
    }

    public int readUINT16() {
        int value = (data[position] & 0xff) | (data[position + 1] & 0xff) << 8;
        position += 2;
        return value;
    }

    public void writeUINT16(int value) {
        data[position] = (byte) value;
        data[position + 1] = (byte) (value >> 8);
        position += 2;
    }

    /** Writes the first length bytes of the source. */
    public void write(byte[] source, int length) {
        System.arraycopy(source, 0, data, position, length);
        position += length;
    }
}
