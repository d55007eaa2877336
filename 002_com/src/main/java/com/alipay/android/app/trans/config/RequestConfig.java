package com.alipay.android.app.trans.config;

/**
 * The settings of one request to the cashier server: the channel it goes on, or the operation of a
 * page's action with its data, and the trade's session, trade number, mspParam and extend info.
 */
public class RequestConfig {
    private final RequestChannel channel;
    private final String operationType;
    private final String data;
    private final boolean retry;
    private String session;
    private String tradeNo;
    private String mspParam;
    private String extendInfo;

    public RequestConfig(RequestChannel channel) {
        this.channel = channel;
        this.operationType = null;
        this.data = null;
        this.retry = false;
    }

    /** A request of the operation type with its data; retry: whether a failed send is tried again. */
    public RequestConfig(String operationType, String data, int flag, boolean retry) {
        this.channel = null;
        this.operationType = operationType;
        this.data = data;
        this.retry = retry;
    }

    public RequestChannel getChannel() {
        return channel;
    }

    public String getOperationType() {
        return operationType;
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
