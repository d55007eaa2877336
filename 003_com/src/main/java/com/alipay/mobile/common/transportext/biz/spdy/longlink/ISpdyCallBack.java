/*
 * Listener of the long link that LongLinkTransportManager keeps: told when the link connects,
 * is connecting or drops, and of the data it brings in.
 */
package com.alipay.mobile.common.transportext.biz.spdy.longlink;

public interface ISpdyCallBack {
    void onConnected();

    void onConnecting();

    void onDisconnected();

    void onRecvData(byte[] data);
}
