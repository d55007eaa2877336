package com.amap.location.core;

import java.security.MessageDigest;

/**
 * Digest of a text as lower-case hex, used as the key of a collected record. Returns null for null
 * text or when the digest is not available.
 */
public final class HashUtil {

    public static String hash(String text) {
        if (text == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                builder.append(Character.forDigit((b >> 4) & 0xF, 16));
                builder.append(Character.forDigit(b & 0xF, 16));
            }
            return builder.toString();
        } catch (Throwable throwable) {
            ErrorReporter2.report(throwable, "hu", "hs");
            return null;
        }
    }
}
