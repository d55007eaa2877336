/*
 * Stand-in for the pay engine's reader of an order's external info (the engine is not rebuilt):
 * its parsing of the order string is not rebuilt, so no value, LDC param or local debug response
 * is found.
 */
package com.alipay.android.app.logic.util;

public class ExternalinfoUtil {
    public static String getValue(String key, String externalInfo) {
        return null;
    }

    public static String getLdcParam(String externalInfo) {
        return null;
    }

    public static Object getLocalResponse() {
        return null;
    }
}
