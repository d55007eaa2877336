package com.alipay.android.phone.thirdparty.common.utils.bytedata;

/**
 * The byte layout of ByteOrderDataUtil's multi-byte values: big-endian, the most significant
 * byte first. Each get reads and each put fills the start of the given buffer.
 */
public class ByteOrderValues {

    public static short getShort(byte[] buf) {
        return (short) (((buf[0] & 0xff) << 8) | (buf[1] & 0xff));
    }

    public static void putShort(short value, byte[] buf) {
        buf[0] = (byte) (value >> 8);
        buf[1] = (byte) value;
    }

    public static int getInt(byte[] buf) {
        return ((buf[0] & 0xff) << 24) | ((buf[1] & 0xff) << 16) | ((buf[2] & 0xff) << 8)
               | (buf[3] & 0xff);
    }

    public static void putInt(int value, byte[] buf) {
        buf[0] = (byte) (value >> 24);
        buf[1] = (byte) (value >> 16);
        buf[2] = (byte) (value >> 8);
        buf[3] = (byte) value;
    }

    public static long getLong(byte[] buf) {
        long result = 0;
        for (int i = 0; i < 8; i++) {
            result = (result << 8) | (buf[i] & 0xff);
        }
        return result;
    }

    public static void putLong(long value, byte[] buf) {
        for (int i = 7; i >= 0; i--) {
            buf[i] = (byte) value;
            value >>= 8;
        }
    }

    public static float getFloat(byte[] buf) {
        return Float.intBitsToFloat(getInt(buf));
    }

    public static void putFloat(float value, byte[] buf) {
        putInt(Float.floatToIntBits(value), buf);
    }

    public static double getDouble(byte[] buf) {
        return Double.longBitsToDouble(getLong(buf));
    }

    public static void putDouble(double value, byte[] buf) {
        putLong(Double.doubleToLongBits(value), buf);
    }
}
