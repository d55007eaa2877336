/*
 * One routing instruction from the server: a method that says how to handle it, and a uri whose
 * meaning depends on that method. createListFromJson turns the server's JSON array into a list,
 * which CodeHandler tries in order.
 */
package com.alipay.mobile.scan.biz;

import com.alibaba.fastjson.JSON;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.scan.util.ScanLogger;

import java.util.List;

public class RouteInfo {

    private static final String TAG = "RouteInfo";

    /**
     * method支持的类型：native（原生处理）；mspay（调用钱包收银台）；web、webview（打开H5页面）。
     * uri：method为native时是一个协议链接；method为mspay时是支付信息的JSON；method为web或者webview时是一个url。
     **/
    private String method;
    private String uri;

    public RouteInfo() {
        // never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Parses a JSON array of objects with method and uri keys and logs the list. CodeHandler
     * treats a null result as no routes.
     */
    public static List<RouteInfo> createListFromJson(String routeInfosStr) {
        List<RouteInfo> result = JSON.parseArray(routeInfosStr, RouteInfo.class);
        ScanLogger.debug2(TAG, "routeInfos " + result);
        return result;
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

    /**
     * Used by the debug log in createListFromJson; a missing uri prints as method=native,
     * uri=null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("method=").append(method)
                .append(", uri=").append(uri);
        return sb.toString();
    }

}
