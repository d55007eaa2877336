package com.alipay.android.app.exception;

/**
 * An error of the app side of a trade (bad or missing data), with its message.
 */
public class AppErrorException extends RuntimeException {
    public AppErrorException(String message) {
        super(message);
    }
}
