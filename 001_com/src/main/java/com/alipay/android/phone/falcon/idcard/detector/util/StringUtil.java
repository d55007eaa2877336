/*
 * Tests whether a string is null or holds only whitespace, since it is trimmed before the
 * comparison; a lone space counts as empty.
 */
package com.alipay.android.phone.falcon.idcard.detector.util;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * 字符操作工具类
 */
public class StringUtil {
    public StringUtil() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * 判断字符串是否为NULL或空字符串
     */
    public static boolean isNullorEmpty(String str) {
        return str == null || "".equals(str.trim());
    }
}
