/*
 * Stand-in for the pay engine's request state of one trade (the engine is not rebuilt): it holds
 * what the engine's logic handler sets (session, uac, request config, response headers, times,
 * mspParam, redirects). The engine's timing of a request is not rebuilt, so its five timing
 * values stay "-1".
 */
package com.alipay.android.app.logic;

import com.alipay.android.app.logic.request.RequestConfig;

import org.apache.http.Header;

public class TradeLogicData {
    private String session;
    private String extraParams;
    private int uac;
    private RequestConfig requestConfig;
    private Header[] headers;
    private String mspParam;
    private boolean altRequest;
    private boolean gzip;
    private String requestTime;
    private String startTime;
    private String endTime;
    private String finishTime;
    private int redirectCount;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getExtraParams() {
        return extraParams;
    }

    public int getUac() {
        return uac;
    }

    public void setUac(int uac) {
        this.uac = uac;
    }

    public RequestConfig getRequestConfig() {
        return requestConfig;
    }

    public void setRequestConfig(RequestConfig requestConfig) {
        this.requestConfig = requestConfig;
    }

    public Header[] getHeaders() {
        return headers;
    }

    public void setHeaders(Header[] headers) {
        this.headers = headers;
    }

    public String getMspParam() {
        return mspParam;
    }

    public void setMspParam(String mspParam) {
        this.mspParam = mspParam;
    }

    public void setAltRequest(boolean altRequest) {
        this.altRequest = altRequest;
    }

    public void setGzip(boolean gzip) {
        this.gzip = gzip;
    }

    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    /** The engine's timing of a request is not rebuilt: the timing values stay "-1". */
    public void calculateTimes() {
    }

    public String getT1() {
        return "-1";
    }

    public String getT2() {
        return "-1";
    }

    public String getT3() {
        return "-1";
    }

    public String getT4() {
        return "-1";
    }

    public String getT5() {
        return "-1";
    }

    /** Nothing here sets the trade's number or its extend info: both read as null. */
    public String getTradeNo() {
        return null;
    }

    public String getExtendInfo() {
        return null;
    }

    public int getRedirectCount() {
        return redirectCount;
    }

    public void increaseRedirectCount() {
        redirectCount++;
    }

    /** Nothing here marks a trade to expire. */
    public boolean shouldExpire() {
        return false;
    }
}
