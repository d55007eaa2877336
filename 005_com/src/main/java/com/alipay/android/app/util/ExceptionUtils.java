package com.alipay.android.app.util;

/**
 * Error messages of the cashier: a text with its error code in brackets.
 */
public class ExceptionUtils {
    public static String createErrorMessage(String message, int code) {
        return message + "(" + code + ")";
    }

    public static String buildMessage(String message, int code) {
        return createErrorMessage(message, code);
    }

    /** The program holds no default error text, so the error carries no message. */
    public static String createDefaultErrorMessage() {
        return null;
    }
}
