package com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.util;

import java.security.MessageDigest;

/**
 * MD5 digests as lower-case hex strings.
 */
public class MD5Utils {

    /** The MD5 of the string's UTF-8 bytes; null for null. */
    public static String getMD5String(String s) {
        if (s == null) {
            return null;
        }
        try {
            return getMD5String(s.getBytes("UTF-8"));
        } catch (Exception e) {
            return null;
        }
    }

    public static String getMD5String(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
