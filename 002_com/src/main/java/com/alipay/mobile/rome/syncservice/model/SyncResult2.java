/*
 * Result of a downstream handling step: a result code plus an optional message and a detail that
 * neither constructor sets.
 */
package com.alipay.mobile.rome.syncservice.model;

/**
 * 处理下行的方法的结果
 *
 */
public final class SyncResult2 {

    /**
     * 结果码
     */
    public ResultCodeEnum code;

    public String message;

    public String detail;

    public SyncResult2(ResultCodeEnum code) {
        this.code = code;
    }

    public SyncResult2(ResultCodeEnum code, String message) {
        this.code = code;
        this.message = message;
    }

}
