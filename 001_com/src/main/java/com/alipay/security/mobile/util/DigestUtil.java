package com.alipay.security.mobile.util;

import java.security.MessageDigest;

/**
 * Digests of the authenticator code.
 */
public class DigestUtil {

    /**
     * MD5 of the text's UTF-8 bytes (16 bytes); null for null text or when MD5 is not there.
     */
    public static byte[] MD5(String text) {
        if (text == null) {
            return null;
        }
        try {
            return MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        } catch (Exception e) {
            return null;
        }
    }
}
