package com.alipay.mobile.nebula.callback;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5CallBack;

/**
 * Receives the page's answer to the onShare event and hands it to the listener.
 */
public class H5OnShareCallback implements H5CallBack {

    /** Gets the page's answer to onShare. */
    public interface OnShareResultListener {
        void onShareResult(JSONObject result);
    }

    private final OnShareResultListener listener;

    public H5OnShareCallback(OnShareResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCallBack(JSONObject param) {
        if (listener != null) {
            listener.onShareResult(param == null ? new JSONObject() : param);
        }
    }
}
