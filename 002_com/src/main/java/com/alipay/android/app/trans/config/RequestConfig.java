package com.alipay.android.app.trans.config;

/**
 * The settings of one request to the cashier server: a page action's data and whether a failed
 * send is tried again, and the trade's session, trade number, mspParam and extend info.
 */
public class RequestConfig {
    private final String data;
    private final boolean retry;
    private String session;
    private String tradeNo;
    private String mspParam;
    private String extendInfo;

    public RequestConfig(RequestChannel channel) {
        this.data = null;
        this.retry = false;
    }

    /** A request of the operation type with its data; retry: whether a failed send is tried again. */
    public RequestConfig(String operationType, String data, int flag, boolean retry) {
        this.data = data;
        this.retry = retry;
    }

    public String getData() {
        return data;
    }

    public boolean isRetry() {
        return retry;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getMspParam() {
        return mspParam;
    }

    public void setMspParam(String mspParam) {
        this.mspParam = mspParam;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }
}
