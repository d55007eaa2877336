/*
 * Stand-in for the pay engine's settings of one request to its server (the engine and the cashier
 * server are not rebuilt): it holds the user id, session, extra params, uac and gzip state set on
 * it; nothing here sets a url, a request type, gzip support, the RPC channel or the result-code
 * check, so those read as unset.
 */
package com.alipay.android.app.logic.request;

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
        return false;
    }

    public boolean isSupportGzip() {
        return false;
    }

    public boolean isCheckResultCode() {
        return false;
    }

    public String getRequestUrl() {
        return null;
    }

    public String getRequestType() {
        return null;
    }
}
