/*
 * Pairs a request URI with a request method and builds a list of these pairs from a JSON array.
 */
package com.alipay.mobile.scan.biz;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.bqcscanservice.Logger;

import java.util.List;

/**
 * 路由信息
 */
public class RouteInfo {
    private static final String TAG = "RouteInfo"; 
    /**
     * 请求uri 
     */
    private String uri;
    
    /**
     * 请求方法
     */
    private String method;

    /**
     * 通过json字符串生成路由信息列表
     * @param jsonStr
     * @return
     */
    public static List createListFromJson(String jsonStr){
        // Expects an array of objects keyed uri and method; for example,
        // [{"uri":"a","method":"GET"}] gives one entry. The raw List holds RouteInfo elements.
        List routeInfos = JSON.parseArray(jsonStr, RouteInfo.class);
        Logger.d(TAG, "routeInfos "+routeInfos);
        return routeInfos;
    }
    
    public String getMethod() {
        return method;
    }
    public String getUri() {
        return uri;
    }
    public void setMethod(String method) {
        this.method = method;
    }
    public void setUri(String uri) {
        this.uri = uri;
    }
    @Override
    public String toString() {
        return "method=" + method + ", uri=" + uri;
    }
}
