package com.alipay.offlinepay.usersslwrapper;

/**
 * Hex text and bytes for the offline codes: two hex digits a byte, upper case, with or without a
 * space between bytes.
 */
public class BytesUtils {

    /**
     * Reads hex text into bytes; spaces between the digits are skipped. Null gives null.
     */
    public static byte[] fromString(String hex) {
        if (hex == null) {
            return null;
        }
        String digits = hex.replace(" ", "");
        byte[] bytes = new byte[digits.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(digits.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /**
     * The bytes as hex text with no space between them, e.g. {0x0A, 0xFF} gives "0AFF". Null gives
     * null.
     */
    public static String bytesToStringNoSpace(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(String.format("%02X", b & 0xff));
        }
        return builder.toString();
    }
}
