package com.alipay.mobile.rome.syncservice.model;

/**
 * The outcome of storing the items of one biz of a sync packet: the result code, and the store's
 * message for a failure or a duplicate.
 */
public final class SyncProcessResult {

    public ResultCodeEnum resultCode;

    public String message;

    public SyncProcessResult(ResultCodeEnum resultCode, String message) {
        this.resultCode = resultCode;
        this.message = message;
    }
}
