package com.alipay.mobile.rome.syncservice.model;

/**
 * How handling a sync packet ended: stored, or not because the local sync database is corrupt.
 */
public enum ResultCodeEnum {
    SUCCESS,
    DB_CRUPT
}
