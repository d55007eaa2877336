package com.alipay.mobile.rome.syncadapter.api;

import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.rome.syncsdk.util.LogUtils;

/**
 * What the sync SDK asks of the network layer's SPDY long link. The implementation,
 * SpdyAdapterServiceImpl of the adapter package, is loaded by name on first use.
 */
public abstract class SpdyAdapterService {

    private static final String IMPL = "com.alipay.mobile.rome.syncadapter.SpdyAdapterServiceImpl";

    private static volatile SpdyAdapterService instance;

    public static SpdyAdapterService getInstance() {
        if (instance == null) {
            synchronized (SpdyAdapterService.class) {
                if (instance == null) {
                    try {
                        instance = (SpdyAdapterService) Class.forName(IMPL).newInstance();
                    } catch (Throwable t) {
                        LogUtils.e("SpdyAdapterService", "getInstance: [ " + IMPL + " not loaded: " + t + " ]");
                        throw new IllegalStateException(IMPL + " not loaded", t);
                    }
                }
            }
        }
        return instance;
    }

    public abstract boolean connect();

    public abstract void disconnect();

    public abstract void notifyNetState(Context context, Intent intent);

    public abstract ISpdyCallbackWrapper getSpdyCallback();
}
