package com.alipay.mobile.framework.service.ext.phonecashier;

/**
 * The wearables the cashier pays with.
 */
public enum WearDeviceType {
    bracelet,
    watch
}
