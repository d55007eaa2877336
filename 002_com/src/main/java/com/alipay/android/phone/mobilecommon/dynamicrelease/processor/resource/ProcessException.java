/*
 * Unchecked exception for processing failures, with or without a message.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.resource;

public final class ProcessException extends RuntimeException {

    public ProcessException() {
        super();
    }

    public ProcessException(String message) {
        super(message);
    }
}
