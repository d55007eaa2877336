/*
 * Null-tolerant string checks: blank means null or whitespace only, equality is false whenever the
 * first string is null, and empty values display as "--".
 */
package com.belrovia.wealth.stock.stockdetail.util;

import android.text.TextUtils;

public class StringUtils {
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean equalsSafe(String str1, String str2) {
        return str1 != null && str1.equals(str2);
    }

    public static String valueOrDash(String value) {
        if (TextUtils.isEmpty(value)) {
            return "--";
        }
        return value;
    }
}
