package com.alipay.apmobilesecuritysdk.face;

/**
 * The businesses a device token can be asked for apart from the default one.
 */
public enum DeviceTokenBizID {
}
