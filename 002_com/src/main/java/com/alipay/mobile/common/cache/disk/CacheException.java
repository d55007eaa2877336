package com.alipay.mobile.common.cache.disk;

/**
 * A disk cache could not be opened, read or written.
 */
public class CacheException extends RuntimeException {

    private final int code;
    private final String msg;

    public CacheException(int code, String msg) {
        super("[" + code + "]" + msg);
        this.code = code;
        this.msg = msg;
    }

    public CacheException(String msg) {
        this(0, msg);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
