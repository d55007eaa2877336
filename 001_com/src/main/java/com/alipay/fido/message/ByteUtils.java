package com.alipay.fido.message;

/**
 * Byte helpers of the authenticator messages. Integers are written and read as four bytes, least
 * significant first, as the trusted side expects.
 */
public class ByteUtils {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /** The int of the first four bytes, least significant first. */
    public static int toInt(byte[] bytes) {
        return (bytes[0] & 0xff) | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
    }

    /** The int as four bytes, least significant first. */
    public static byte[] toBytes(int value) {
        return new byte[] {(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    /** Copies length bytes from src at srcPos to dest at destPos. */
    public static void copy(byte[] src, int srcPos, int length, byte[] dest, int destPos) {
        System.arraycopy(src, srcPos, dest, destPos, length);
    }

    /** The bytes as upper-case hex, two digits a byte; empty for null. */
    public static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            chars[i * 2] = HEX[(bytes[i] >> 4) & 0xf];
            chars[i * 2 + 1] = HEX[bytes[i] & 0xf];
        }
        return new String(chars);
    }
}
