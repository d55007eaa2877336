package com.alipay.mobile.common.transport.http;

/**
 * A failed HTTP exchange: the status the server gave, or a client-side code (2: the server could
 * not be reached).
 */
public class HttpException extends Exception {

    public static final int NETWORK_UNAVAILABLE = 2;

    private final int code;
    private final String msg;

    public HttpException(Integer code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
