package com.alipay.mobile.security.bio.utils;

import java.security.MessageDigest;

/**
 * Digests as lower-case hex, e.g. for turning a token into a record id. A failing digest gives "".
 */
public class SignHelper {

    public static String MD5(String text) {
        return digest("MD5", text);
    }

    public static String SHA1(String text) {
        return digest("SHA-1", text);
    }

    private static String digest(String algorithm, String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] bytes = MessageDigest.getInstance(algorithm).digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            BioLog.e(e);
            return "";
        }
    }
}
