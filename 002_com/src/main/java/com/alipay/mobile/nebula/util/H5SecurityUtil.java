package com.alipay.mobile.nebula.util;

import java.security.MessageDigest;

/**
 * Security helpers of the H5 container: digests and checks of names given by pages.
 */
public class H5SecurityUtil {
    private static final String TAG = "H5SecurityUtil";

    /**
     * The MD5 of the text as lower-case hex; null for null text.
     */
    public static String getMD5(String text) {
        if (text == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            H5Log.e(TAG, e);
            return null;
        }
    }

    /**
     * Whether a file name from a page is safe to use: it may not climb out of its folder.
     */
    public static boolean pathSecurityCheck(String path) {
        if (path == null) {
            return true;
        }
        return !path.contains("../") && !path.contains("..\\");
    }
}
