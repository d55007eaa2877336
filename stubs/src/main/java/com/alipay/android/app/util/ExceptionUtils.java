/*
 * Stand-in for the pay engine's error messages (the engine and its error texts are not rebuilt):
 * a message is the given text with its error code; there is no default text.
 */
package com.alipay.android.app.util;

public class ExceptionUtils {
    public static String createErrorMessage(String message, int code) {
        return message + "(" + code + ")";
    }

    public static String buildMessage(String message, int code) {
        return createErrorMessage(message, code);
    }

    public static String createDefaultErrorMessage() {
        return null;
    }
}
