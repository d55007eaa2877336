package com.alipay.android.app.logic.request;

import android.text.TextUtils;

import com.alipay.android.app.pay.GlobalConstant;

/**
 * The settings of one request to the cashier server: the user, the session and uac the server
 * handed out, the extra params and whether the data is gzipped. Requests go as RPC until a failed
 * one expires that route; then they go over HTTP to the gateway url of the cashier's settings.
 */
public class RequestConfig {
    /** Set when a request failed and its trade expired. */
    public static boolean expired;

    private final String userId;
    private String session;
    private String extraParams;
    private int uac;
    private boolean gzip;

    public RequestConfig(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setExtraParams(String extraParams) {
        this.extraParams = extraParams;
    }

    public int getUac() {
        return uac;
    }

    public void setUac(int uac) {
        this.uac = uac;
    }

    public boolean isGzip() {
        return gzip;
    }

    public void setGzip(boolean gzip) {
        this.gzip = gzip;
    }

    public boolean isRpcRequest() {
        return !expired;
    }

    /** The zip layers gzip and ungzip here, so gzip is always supported. */
    public boolean isSupportGzip() {
        return true;
    }

    /** A result code other than 0 is an error. */
    public boolean isCheckResultCode() {
        return true;
    }

    /** The gateway url a caller handed over, else the one of the cashier's settings. */
    public String getRequestUrl() {
        if (!TextUtils.isEmpty(GlobalConstant.EXTERNAL_PROVIDED_HTTP_URL)) {
            return GlobalConstant.EXTERNAL_PROVIDED_HTTP_URL;
        }
        return GlobalConstant.HTTP_URL;
    }

    /** The content type of the body: the request layers make a JSON envelope. */
    public String getRequestType() {
        return "application/json;charset=utf-8";
    }
}
