package com.alipay.mobile.common.helper;

/**
 * Where the RPC gateway is; the same settings as the transport layer reads.
 */
public class ReadSettingServerUrl extends com.alipay.mobile.common.transport.utils.ReadSettingServerUrl {
}
