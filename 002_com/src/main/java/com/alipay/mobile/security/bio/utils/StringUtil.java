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

    /**
     * The number formed by the first count decimal digits of str, in order, skipping other
     * characters: "a1b2c3d4e5f6g7" with 6 gives 123456. 0 when str holds no digit.
     */
    public static int getInt(String str, int count) {
        int value = 0;
        if (str == null) {
            return value;
        }
        int taken = 0;
        for (int i = 0; i < str.length() && taken < count; i++) {
            char c = str.charAt(i);
            if (c >= '0' && c <= '9') {
                value = value * 10 + (c - '0');
                taken++;
            }
        }
        return value;
    }
}
