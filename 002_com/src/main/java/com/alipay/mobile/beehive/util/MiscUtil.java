package com.alipay.mobile.beehive.util;

/**
 * Small helpers of beehive.
 */
public class MiscUtil {

    /**
     * The object's text; "null" for null, and the error's class name when its toString throws.
     */
    public static String safeToString(Object object) {
        if (object == null) {
            return "null";
        }
        try {
            return object.toString();
        } catch (Throwable t) {
            return object.getClass().getName() + "(" + t + ")";
        }
    }
}
