package com.alipay.mobile.rome.syncadapter;

import com.alipay.mobile.common.transportext.biz.spdy.longlink.ISpdyCallBack;
import com.alipay.mobile.rome.syncadapter.api.ISpdyCallbackWrapper;
import com.alipay.mobile.rome.syncadapter.api.SpdyAdapterService;

/**
 * The listener SpdyAdapterServiceImpl registers with the SPDY long link: each event goes on to the
 * wrapper the sync SDK registered, if any.
 */
final class LoadGroupsTask implements ISpdyCallBack {
    private static final String logTag = LoadGroupsTask.class.getName();

    private static ISpdyCallbackWrapper wrapper() {
        ISpdyCallbackWrapper callback = SpdyAdapterService.getInstance().getSpdyCallback();
        if (callback == null) {
            SyncLog.warn(logTag, "no spdy callback registered");
        }
        return callback;
    }

    @Override
    public final void onConnected() {
        ISpdyCallbackWrapper callback = wrapper();
        if (callback != null) {
            callback.onConnected();
        }
    }

    @Override
    public final void onConnecting() {
        ISpdyCallbackWrapper callback = wrapper();
        if (callback != null) {
            callback.onConnecting();
        }
    }

    @Override
    public final void onDisconnected() {
        ISpdyCallbackWrapper callback = wrapper();
        if (callback != null) {
            callback.onDisconnected();
        }
    }

    @Override
    public final void onRecvData(byte[] data) {
        ISpdyCallbackWrapper callback = wrapper();
        if (callback != null) {
            callback.onRecvData(data);
        }
    }
}
