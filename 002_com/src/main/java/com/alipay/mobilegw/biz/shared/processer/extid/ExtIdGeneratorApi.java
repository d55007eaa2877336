package com.alipay.mobilegw.biz.shared.processer.extid;

/**
 * Single-method contract whose callers get token and tokenTs together in one result.
 */
public interface ExtIdGeneratorApi {
    ExtIdResult generateId();
}
