// Stand-in for the map SDK's digest helper (com.amap.location.core, outside SDK, not served by any
// public registry). Only the members the project calls: the MD5 of a text's UTF-8 bytes in hex.
package com.amap.location.core;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public final class HashUtil {

    /** Returns null for null. */
    public static String hash(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (Exception e) {
            ErrorReporter2.report(e, "HashUtil", "hash");
            return null;
        }
    }
}
