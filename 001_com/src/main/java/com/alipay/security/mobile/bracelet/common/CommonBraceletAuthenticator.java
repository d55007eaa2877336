/*
 * Common wearable authenticator. It only passes vendor type 10, protocol type 2 and protocol
 * version 1 to its base class, and the adapter falls back to it.
 */
package com.alipay.security.mobile.bracelet.common;

import com.alipay.security.mobile.bracelet.WalletBraceletAuthenticator;

/**
 * 通用手环接口协议类实现
 *
 */

public class CommonBraceletAuthenticator extends WalletBraceletAuthenticator {

    public static final int VENDOR_TYPE = 10;          //厂商ID，通用
    public static final int PROTOCAL_TYPE = 2;         //协议ID，通用
    public static final int PROTOCAL_VERSION = 1;      //协议版本ID，通用

    public CommonBraceletAuthenticator() {
        super(VENDOR_TYPE, PROTOCAL_TYPE, PROTOCAL_VERSION);
    }
}
