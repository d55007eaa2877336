package com.alipay.android.app.logic;

import android.text.TextUtils;

import com.alipay.android.app.logic.request.RequestConfig;

import org.apache.http.Header;

/**
 * The request state of one trade: session, uac, the config of its last request, the server's
 * response headers, mspParam, redirects, and the times of its last request (epoch milliseconds)
 * from which calculateTimes works out the timing values t1 to t5 ("-1" where unknown).
 */
public class TradeLogicData {
    private static final String UNKNOWN = "-1";

    private String session;
    // Nothing in the program hands a trade its extra params, number or extend info: they read null.
    private String extraParams;
    private String tradeNo;
    private String extendInfo;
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
    private String t1 = UNKNOWN;
    private String t2 = UNKNOWN;
    private String t3 = UNKNOWN;
    private String t4 = UNKNOWN;
    private String t5 = UNKNOWN;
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

    /**
     * t1: from the request to the start of the network exchange; t2: the network exchange; t4: from
     * its end to the finish; t5: from the request to the finish. t3, the server's own time, is not
     * known on this side and stays "-1"; so does any value whose two times are not both known.
     */
    public void calculateTimes() {
        t1 = span(requestTime, startTime);
        t2 = span(startTime, endTime);
        t4 = span(endTime, finishTime);
        t5 = span(requestTime, finishTime);
    }

    private static String span(String from, String to) {
        if (TextUtils.isEmpty(from) || TextUtils.isEmpty(to)) {
            return UNKNOWN;
        }
        try {
            return String.valueOf(Long.parseLong(to) - Long.parseLong(from));
        } catch (NumberFormatException e) {
            return UNKNOWN;
        }
    }

    public String getT1() {
        return t1;
    }

    public String getT2() {
        return t2;
    }

    public String getT3() {
        return t3;
    }

    public String getT4() {
        return t4;
    }

    public String getT5() {
        return t5;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    public int getRedirectCount() {
        return redirectCount;
    }

    public void increaseRedirectCount() {
        redirectCount++;
    }

    /**
     * Whether a failed RPC request ends the trade's RPC route: so for the first request of a trade
     * that came as an alt request (2001), which is then sent again the other way.
     */
    public boolean shouldExpire() {
        return altRequest;
    }
}
