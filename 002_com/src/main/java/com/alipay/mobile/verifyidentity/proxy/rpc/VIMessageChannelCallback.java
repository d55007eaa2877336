package com.alipay.mobile.verifyidentity.proxy.rpc;

/**
 * Where the business answers an action that came over a VIMessageChannel.
 */
public interface VIMessageChannelCallback {
}
