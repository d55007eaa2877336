/*
 * Sends a request only when the device has a network. Without one, it reports code 102101 straight
 * to the callback on the calling thread and returns. With one, params are serialized to a JSON
 * string and handed to RequestClient, whose reply reaches the callback through a RequestCallback.
 */
package com.cmic.sso.sdk.request.client;

import android.content.Context;

import com.cmic.sso.sdk.SdkConfig;
import com.cmic.sso.sdk.auth.NetworkUtils;
import com.cmic.sso.sdk.request.params.RequestParams;
import com.cmic.sso.sdk.util.RequestClient;

import org.json.JSONObject;

/**
 * 网络请求的发送者
 */
public final class RequestSender {
    private Context context;

    public RequestSender(Context context) {
        this.context = context;
    }

    /**
     * 发送请求
     * 发送前会判断设备网络
     *
     * @param url          请求url
     * @param params       请求参数实现类
     * @param isAysnRefresh    网络框架用参数
     * @param logTag       日志tag
     * @param callback     callback接收处理结果
     */
    public final void send(String url, final RequestParams params, boolean isAysnRefresh, String logTag,
                     ResultCallback2 callback) {
        // Network type 0 counts as no connection, and this path never reads params.
        if (NetworkUtils.getNetworkType(this.context) == 0) {
            JSONObject resultJson = new JSONObject();
            try {
                resultJson.put("resultCode", "102101");
                resultJson.put("desc", "网络未连接");
            } catch (Throwable e) {
                if (SdkConfig.logger != null) {
                    SdkConfig.logger.error("BaseRequest", "have exception", e);
                }
            }
            if (callback != null) {
                callback.onResult("102101", "网络未连接", resultJson);
            } else {
                if (SdkConfig.logger != null) {
                    SdkConfig.logger.error("BaseRequest", "callback is null", null);
                }
            }
            return;
        }
        // params must be non-null here, as toJsonObject is called before the request is made;
        // isAysnRefresh and logTag pass through unchanged.
        new RequestClient().request(url, params.toJsonObject().toString(), isAysnRefresh,
                this.context, new RequestCallback(this, callback), logTag);

    }
}
