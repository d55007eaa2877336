package com.alipay.android.app.exception;

/**
 * A payment request that failed on the network or came back with an error code.
 */
public class NetErrorException extends RuntimeException {

    /**
     * Where the network error arose.
     */
    public enum Channel {
        WEB
    }

    private int errorCode;

    public NetErrorException(String message) {
        super(message);
    }

    public NetErrorException(Throwable cause) {
        super(cause);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
