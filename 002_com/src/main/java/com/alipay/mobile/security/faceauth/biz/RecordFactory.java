package com.alipay.mobile.security.faceauth.biz;

/**
 * Holds no members. RecordService instances come from RecordFactory$Builder.
 */
public class RecordFactory {
}
