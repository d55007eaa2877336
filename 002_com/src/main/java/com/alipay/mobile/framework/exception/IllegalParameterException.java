package com.alipay.mobile.framework.exception;

/**
 * A parameter that a call can't work with.
 */
public class IllegalParameterException extends RuntimeException {
    public IllegalParameterException(String message) {
        super(message);
    }
}
