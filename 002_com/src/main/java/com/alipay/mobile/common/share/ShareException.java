package com.alipay.mobile.common.share;

/**
 * A share that failed; the status code says why (e.g. 1001, or 40501 when the target app is not
 * installed).
 */
public class ShareException extends Exception {

    private int statusCode;

    public ShareException() {
        super();
    }

    public ShareException(String msg) {
        super(msg);
    }

    public ShareException(int statusCode) {
        super("share failed: " + statusCode);
        this.statusCode = statusCode;
    }

    public ShareException(String msg, int statusCode) {
        super(msg);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
