package com.cmic.sso.sdk.request.client;

import org.json.JSONObject;

/**
 * Gets locally built failures and parsed server replies in the same shape.
 */
public interface ResultCallback2 {
    /**
     * 处理请求结果
     *
     * @param resultCode 业务状态码
     * @param resultMsg 业务描述文案
     * @param resultJson 结果json
     */
    void onResult(String resultCode, String resultMsg, JSONObject resultJson);
}
