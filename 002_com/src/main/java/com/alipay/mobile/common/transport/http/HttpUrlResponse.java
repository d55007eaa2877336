package com.alipay.mobile.common.transport.http;

import com.alipay.mobile.common.transport.Response;

/**
 * An HTTP answer: status code and message, headers and body.
 */
public class HttpUrlResponse extends Response {

    private final int code;
    private final String msg;
    private final HttpUrlHeader header;

    public HttpUrlResponse(HttpUrlHeader header, int code, String msg, byte[] resData) {
        this.header = header;
        this.code = code;
        this.msg = msg;
        this.mResData = resData;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public HttpUrlHeader getHeader() {
        return header;
    }
}
