package com.alipay.mobile.fortunealertsdk.dmanager.util.json.util;

/**
 * Thrown when a value or path cannot be handled as JSON patch input.
 */
public final class JsonPatchException extends RuntimeException {
    public JsonPatchException(String exceptionMsg) {
        super(exceptionMsg);
    }

    /**
     * Keeps the underlying cause, so its stack trace is reported with this exception.
     */
    public JsonPatchException(String exceptionMsg, Throwable throwable) {
        super(exceptionMsg, throwable);
    }
}
