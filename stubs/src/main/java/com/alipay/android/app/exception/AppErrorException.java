/*
 * Stand-in for the pay engine's error of the app side (bad or missing data), with its message.
 */
package com.alipay.android.app.exception;

public class AppErrorException extends RuntimeException {
    public AppErrorException(String message) {
        super(message);
    }
}
