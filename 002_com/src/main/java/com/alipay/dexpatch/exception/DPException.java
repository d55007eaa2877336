/*
 * Unchecked exception whose message both constructors prefix with "DexP.Exception:", with or
 * without a wrapped cause.
 */
package com.alipay.dexpatch.exception;

public class DPException extends RuntimeException {
    public DPException(String message) {
        super("DexP.Exception:" + message);
    }

    public DPException(String message, Throwable cause) {
        super("DexP.Exception:" + message, cause);
    }
}
