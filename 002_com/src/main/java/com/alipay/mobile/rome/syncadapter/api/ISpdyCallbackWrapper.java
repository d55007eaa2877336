package com.alipay.mobile.rome.syncadapter.api;

/**
 * What the sync SDK is told of the network layer's SPDY long link: its state changes and the data
 * that comes in on it. Registered with SpdyAdapterService.
 */
public interface ISpdyCallbackWrapper {
    void onConnected();

    void onConnecting();

    void onDisconnected();

    void onRecvData(byte[] data);
}
