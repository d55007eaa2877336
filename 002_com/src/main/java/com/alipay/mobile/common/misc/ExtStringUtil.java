package com.alipay.mobile.common.misc;

/**
 * Small string helpers.
 */
public class ExtStringUtil {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
