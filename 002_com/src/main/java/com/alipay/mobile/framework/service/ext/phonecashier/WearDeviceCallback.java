package com.alipay.mobile.framework.service.ext.phonecashier;

import org.json.JSONObject;

/**
 * The outcome of a wear device request or operation: the server's result on success, or an error code,
 * a message to show and the result (which may be null) on failure.
 */
public interface WearDeviceCallback {
    void onProcessSuccess(JSONObject result);

    void onProcessFailed(WearDeviceErrorCode errorCode, String message, JSONObject result);
}
