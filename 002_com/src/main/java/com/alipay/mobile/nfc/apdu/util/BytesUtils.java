/*
 * Converts between byte arrays and uppercase hex strings, for log text and the fixed APDU
 * constants.
 */
package com.alipay.mobile.nfc.apdu.util;

import java.util.Locale;

public final class BytesUtils {
    public static String byteToHex(byte b) {
        return formatBytes(new byte[]{b}, "%02x");
    }

    public static String bytesToHex(byte[] bytes) {
        return formatBytes(bytes, "%02x");
    }

    private static String formatBytes(byte[] bytes, String format) {
        StringBuffer sb = new StringBuffer();
        if (bytes != null) {
            for (byte b : bytes) {
                // Masking with 255 maps a negative byte into 0–255 before formatting, so byte -1
                // becomes ff rather than a sign-extended value; the uppercasing below turns it
                // into FF.
                sb.append(String.format(format, Integer.valueOf(b & 255)));
            }
        }
        return sb.toString().toUpperCase(Locale.getDefault()).trim();
    }

    public static byte[] hexToBytes(String hexString) {
        String encode = hexString.replace(" ", "");
        // Spaces are removed first, so "90 00" is checked as "9000" and yields the bytes 0x90,
        // 0x00.
        if (encode.length() % 2 != 0) {
            throw new IllegalArgumentException("Hex binary needs to be even-length :" + hexString);
        }
        byte[] binary = new byte[Math.round(encode.length() / 2.0f)];
        int index = 0;
        int i = 0;
        while (i < encode.length()) {
            int byteValue = Integer.parseInt(encode.substring(i, i + 2), 16);
            binary[index] = Integer.valueOf(byteValue).byteValue();
            i += 2;
            index++;
        }
        return binary;
    }
}
