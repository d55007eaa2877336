package com.alipay.fido.message;

/**
 * Thrown when a FIDO message can't be read or parsed; it wraps the cause.
 */
public class MessageException extends Exception {

    public MessageException(Throwable cause) {
        super(cause);
    }
}
