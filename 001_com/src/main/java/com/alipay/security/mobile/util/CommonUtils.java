package com.alipay.security.mobile.util;

import android.os.Build;

/**
 * Small helpers of the security module.
 */
public class CommonUtils {

    /** True for a null string or one of only whitespace. */
    public static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** True on a Samsung Galaxy S6 (models SM-G920* and SM-G925*). */
    public static boolean isSamSungS6() {
        String model = Build.MODEL;
        return model != null && (model.startsWith("SM-G920") || model.startsWith("SM-G925"));
    }
}
