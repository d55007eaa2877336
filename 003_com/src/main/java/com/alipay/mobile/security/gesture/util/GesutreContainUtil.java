/*
 * Holds a lazily created singleton and two static helpers that cut an eight-character slice from
 * the start or the end of a string, returning the fixed text "userInfo" when the input is null,
 * empty or shorter than eight characters.
 */
package com.alipay.mobile.security.gesture.util;

import android.text.TextUtils;

public class GesutreContainUtil {
    private static GesutreContainUtil instance = null;

    private GesutreContainUtil() {
    }

    /**
     * Locking on the class object means only one instance is ever created across threads; every
     * call takes the lock, even after the instance exists.
     */
    public static GesutreContainUtil getInstance() {
        GesutreContainUtil gesutreContainUtil;
        synchronized (GesutreContainUtil.class) {
            if (instance == null) {
                instance = new GesutreContainUtil();
            }
            gesutreContainUtil = instance;
        }
        return gesutreContainUtil;
    }

    /**
     * Example: "abcdefghij" gives "abcdefgh", while "abc" gives "userInfo".
     */
    public static String getAhead8BytesStr(String str) {
        if (TextUtils.isEmpty(str) || str.length() < 8) {
            return "userInfo";
        }
        return str.substring(0, 8);
    }

    /**
     * Example: "abcdefghij" gives "cdefghij", the slice starting at length minus eight.
     */
    public static String get8BytesStr(String str) {
        if (TextUtils.isEmpty(str) || str.length() < 8) {
            return "userInfo";
        }
        return str.substring(str.length() - 8);
    }
}
