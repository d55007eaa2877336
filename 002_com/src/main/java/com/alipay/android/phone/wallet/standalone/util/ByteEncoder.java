package com.alipay.android.phone.wallet.standalone.util;

/**
 * Writes bytes as the hex text the native one-time-password calls take for a seed.
 */
public final class ByteEncoder {

    /**
     * Two upper-case hex digits a byte, e.g. {0x0a, (byte) 0xff} gives "0AFF".
     */
    public static String encode(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            String hex = Integer.toHexString(0xFF & b);
            if (hex.length() < 2) {
                builder.append('0');
            }
            builder.append(hex.toUpperCase());
        }
        return builder.toString();
    }
}
