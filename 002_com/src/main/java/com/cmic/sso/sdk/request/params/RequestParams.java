package com.cmic.sso.sdk.request.params;

import org.json.JSONObject;

/**
 * 请求参数抽象类
 */
public abstract class RequestParams {
    /**
     * @return 以JsonObject的形式，返回所有的请求参数名和参数值
     */
    public abstract JSONObject toJsonObject();
}
