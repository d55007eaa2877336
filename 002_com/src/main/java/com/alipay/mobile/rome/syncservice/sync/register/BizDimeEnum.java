package com.alipay.mobile.rome.syncservice.sync.register;

/**
 * Whether a business of the config enums is bound to the logged-in user or to the device.
 */
public enum BizDimeEnum {
    USER,
    DEVICE
}
