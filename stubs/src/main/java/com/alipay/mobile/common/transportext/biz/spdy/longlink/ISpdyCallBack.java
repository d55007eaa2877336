/*
 * Stand-in for the listener of the spdy long link to the app's sync and push server (see
 * LongLinkTransportManager; the server end is not rebuilt, so the link never calls it). It holds
 * only the calls the project's listeners take.
 */
package com.alipay.mobile.common.transportext.biz.spdy.longlink;

public interface ISpdyCallBack {
    void onConnected();

    void onConnecting();

    void onDisconnected();

    void onRecvData(byte[] data);
}
