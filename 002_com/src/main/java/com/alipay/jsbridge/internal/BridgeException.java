/*
 * Unchecked exception, optionally wrapping a cause; callers need not declare it.
 */
package com.alipay.jsbridge.internal;

public final class BridgeException extends RuntimeException {

    public BridgeException() {
    }

    public BridgeException(Throwable ex) {
        super(ex);
    }
}
