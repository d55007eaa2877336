package com.alipay.mobile.common.nbnet.api.upload;

/**
 * The server's answer to one upload: its HTTP status code and body.
 */
public class NBNetUploadResponse {

    private final int code;
    private final String content;

    public NBNetUploadResponse(int code, String content) {
        this.code = code;
        this.content = content;
    }

    public int getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public boolean isSuccess() {
        return code >= 200 && code < 300;
    }
}
