package com.alipay.mobile.security.bio.utils;

/**
 * String helpers of the biometrics framework.
 */
public class StringUtil {

    /**
     * True for null and for "".
     */
    public static boolean isNullorEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
