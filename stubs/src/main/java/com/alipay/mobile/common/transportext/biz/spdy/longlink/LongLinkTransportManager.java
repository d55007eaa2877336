/*
 * Stand-in for the spdy long link to the app's sync and push server (the server end is not rebuilt,
 * so the link never comes up). It holds only the members the project calls: a connect request is
 * logged and leaves the link down, isConnected answers false, and writeData sends nothing and
 * answers -1, so callers take the not-connected paths they already have.
 */
package com.alipay.mobile.common.transportext.biz.spdy.longlink;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class LongLinkTransportManager {

    private static final String TAG = "LongLinkTransportManager";

    private static final LongLinkTransportManager sInstance = new LongLinkTransportManager();

    private volatile ISpdyCallBack callBack;

    public static LongLinkTransportManager getInstance() {
        return sInstance;
    }

    public void asynConnect() {
        Log.i(TAG, "asynConnect: the sync server's long link is not there");
    }

    public boolean isConnected() {
        return false;
    }

    public void disconnect() {
    }

    public void notifyNetworkConnectivity(Context context, Intent intent) {
    }

    /**
     * Keeps the listener of the link; with the link never up, it is never called.
     */
    public void register(ISpdyCallBack callBack) {
        this.callBack = callBack;
    }

    public int writeData(byte[] buffer) {
        return -1;
    }
}
