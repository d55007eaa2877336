package com.alipay.android.phone.offlinepay.util;

/**
 * Base64 decoding of sync payloads.
 */
public class Base64 {
    /**
     * Null or empty input gives an empty array.
     */
    public static byte[] decodeFast(String content) {
        if (content == null || content.length() == 0) {
            return new byte[0];
        }
        return android.util.Base64.decode(content, android.util.Base64.DEFAULT);
    }
}
