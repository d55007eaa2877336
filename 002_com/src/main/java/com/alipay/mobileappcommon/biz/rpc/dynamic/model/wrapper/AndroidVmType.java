package com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper;

/**
 * Runtime the client runs on.
 */
public enum AndroidVmType {
    ALL,
    Dalvik,
    ART,
    Lemur,
    AOC;
}
