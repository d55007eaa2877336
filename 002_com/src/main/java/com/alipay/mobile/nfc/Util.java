/*
 * Converts a byte array into an upper-case hexadecimal string, two characters per byte.
 */
package com.alipay.mobile.nfc;

/**
 * Utility
 *
 */
public final class Util {

    private static final char[] HEX_DIGITS;
    static {
        HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    }

    /**
     * bytes to upper-case hex string; empty string for null
     */
    public static String toHexString(byte[] raw) {
        int index = 0;
        String toHexString = "";
        if (raw != null) {
            // Each byte becomes exactly two characters, so an empty array yields an empty string.
            char[] hex = new char[raw.length * 2];
            int end = raw.length;
            int pos = 0;
            for (; index < end; index++) {
                byte value = raw[index];
                // A shift keeps the sign of a negative byte, so the mask of 15 is needed; byte -1
                // gives high nibble 15, so it becomes "FF".
                hex[pos++] = HEX_DIGITS[value >> 4 & 15];
                hex[pos++] = HEX_DIGITS[value & 15];
            }
            toHexString = new String(hex);
        }
        return toHexString;
    }
}
