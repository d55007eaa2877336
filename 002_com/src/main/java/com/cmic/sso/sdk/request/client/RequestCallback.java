/*
 * Turns reply strings from the request layer into a ResultCallback2 call with a result code, a
 * description and the JSON they came from. The one-argument onMessage parses a JSON reply. The
 * two-argument form builds that JSON from a code and message, and is also the fallback when
 * parsing fails. With no callback set, results are only logged.
 */
package com.cmic.sso.sdk.request.client;

import com.cmic.sso.sdk.SdkConfig;
import com.cmic.sso.sdk.util.MessageCallback;

import org.json.JSONObject;

final class RequestCallback implements MessageCallback {
    /** 接收请求结果 */
    private ResultCallback2 callback;

    RequestCallback(RequestSender sender, ResultCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onMessage(String result) {
        JSONObject resultJson = null;
        try {
            // optString turns a missing key into an empty string, so a reply {"desc":"x"} reaches
            // the callback as code "" and desc "x".
            resultJson = new JSONObject(result);
            if (this.callback != null) {
                this.callback.onResult(resultJson.optString("resultCode"), resultJson.optString("desc"), resultJson);
            } else {
                if (SdkConfig.logger != null) {
                    SdkConfig.logger.error("BaseRequest", "callback is null", null);
                }
            }
        } catch (Throwable e) {
            // Only a reply that cannot be parsed is reported with 102506; an exception thrown by
            // the callback itself is only logged, so the callback is not called a second time.
            if (SdkConfig.logger != null) {
                SdkConfig.logger.error("BaseRequest", "have exception", e);
            }
            if (resultJson == null) {
                this.onMessage("102506", "请求出错了");
            }
        }
    }

    @Override
    public final void onMessage(String code, String msg) {
        // A null code or msg is left out of resultJson, since JSONObject.put with a null value
        // removes the key.
        JSONObject resultJson = new JSONObject();
        try {
            resultJson.put("resultCode", code);
            resultJson.put("desc", msg);
        } catch (Throwable e) {
            if (SdkConfig.logger != null) {
                SdkConfig.logger.error("BaseRequest", "have exception", e);
            }
        }
        if (this.callback != null) {
            this.callback.onResult(code, msg, resultJson);
        } else {
            if (SdkConfig.logger != null) {
                SdkConfig.logger.error("BaseRequest", "callback is null", null);
            }
        }
    }
}
