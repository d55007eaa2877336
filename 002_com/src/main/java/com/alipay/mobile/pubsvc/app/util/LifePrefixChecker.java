package com.alipay.mobile.pubsvc.app.util;

/**
 * Description: check the param if has life prefix
 */
public final class LifePrefixChecker {

    public static boolean isLifePrefixed(String param) {
        if (param != null) {
            // The match ignores case, so "life1" and "Life_x" both match. A null parameter returns
            // false.
            param = param.toUpperCase();
            if (param.startsWith("LIFE")) {
                return true;
            }
        }
        return false;
    }
}
