package com.alibaba.wireless.security.framework.utils;

/**
 * Unchecked, so reflection failures need no throws clause; the cause holds the original error.
 */
public class ReflectException extends RuntimeException {

    /**
     * Constructor for ReflectException.
     */
    public ReflectException() {
        super();
    }


    /**
     * Constructor for ReflectException.
     * 
     * @param cause
     *            the wrapped cause
     */
    public ReflectException(Throwable cause) {
        super(cause);
    }
}
