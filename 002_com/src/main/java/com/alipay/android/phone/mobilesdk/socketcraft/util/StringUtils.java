/*
 * Returns true for a string that is null, empty, or only whitespace, and false otherwise.
 */
package com.alipay.android.phone.mobilesdk.socketcraft.util;

public class StringUtils {

    /**
     * 判断字符串是否为null、空字符串或仅含空白字符
     */
    public static final boolean isEmpty(String param) {
        // The null test runs before trim() to avoid a NullPointerException; for example, "  "
        // trims to length 0 and returns true.
        if ("".equals(param) || null == param || param.trim().length() <= 0) {
            return true;
        } else {
            return false;
        }
    }
}
