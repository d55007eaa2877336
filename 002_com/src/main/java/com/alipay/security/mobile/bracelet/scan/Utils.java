package com.alipay.security.mobile.bracelet.scan;

import java.util.Locale;
import java.util.UUID;

/**
 * UUID helpers of the bracelet scan. Short (16- and 32-bit) Bluetooth UUIDs stand for UUIDs of
 * the Bluetooth base UUID 0000xxxx-0000-1000-8000-00805F9B34FB.
 */
final class Utils {

    private static final long BASE_UUID_LSB = 0x800000805F9B34FBL;
    private static final long BASE_UUID_MSB_LOW = 0x1000L;

    private Utils() {
    }

    /** A 16-bit UUID written as four hex digits, e.g. "FEE0". */
    static UUID UUID16(String hex) {
        return shortUuid(Long.parseLong(hex, 16));
    }

    /**
     * A UUID from its bytes, most significant byte first: 2 or 4 bytes give a short UUID, 16
     * bytes a full one; any other length gives null.
     */
    static UUID UUID(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        if (bytes.length == 2 || bytes.length == 4) {
            long value = 0;
            for (byte b : bytes) {
                value = (value << 8) | (b & 0xFF);
            }
            return shortUuid(value);
        }
        if (bytes.length == 16) {
            long msb = 0;
            long lsb = 0;
            for (int i = 0; i < 8; i++) {
                msb = (msb << 8) | (bytes[i] & 0xFF);
            }
            for (int i = 8; i < 16; i++) {
                lsb = (lsb << 8) | (bytes[i] & 0xFF);
            }
            return new UUID(msb, lsb);
        }
        return null;
    }

    /** Upper-case hex of the bytes with no separator; null gives an empty string. */
    static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes != null) {
            for (byte b : bytes) {
                sb.append(String.format(Locale.US, "%02X", b & 0xFF));
            }
        }
        return sb.toString();
    }

    private static UUID shortUuid(long value) {
        return new UUID((value << 32) | BASE_UUID_MSB_LOW, BASE_UUID_LSB);
    }
}
