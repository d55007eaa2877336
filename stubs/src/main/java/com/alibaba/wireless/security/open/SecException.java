/*
 * Stand-in for the wireless security guard SDK (a native library of another maker that the build
 * cannot have). It holds only the members the project calls. The guard is never there: the
 * initializer reports failure and every component call throws SecException, so callers take the
 * error paths they already have.
 */
package com.alibaba.wireless.security.open;

public class SecException extends Exception {

    /** The code the stand-in gives: the guard's native part is missing. */
    public static final int ERROR_NOT_AVAILABLE = 1099;

    /** The code for a value the guard cannot take (null, another mode, data it did not make). */
    public static final int ERROR_INVALID_PARAM = 1001;

    private final int errorCode;

    public SecException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public SecException(int errorCode) {
        this("security guard error " + errorCode, errorCode);
    }

    public int getErrorCode() {
        return errorCode;
    }

    static SecException notAvailable() {
        return new SecException("security guard not available", ERROR_NOT_AVAILABLE);
    }
}
