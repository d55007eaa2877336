package com.alipay.security.mobile.module.commonutils.crypto;

import java.security.MessageDigest;

/**
 * Message digests of strings, as lower-case hex.
 */
public class DigestUtil {

    /**
     * The SHA-1 of the string's UTF-8 bytes; null when the digest fails.
     */
    public static String sha1ByString(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
