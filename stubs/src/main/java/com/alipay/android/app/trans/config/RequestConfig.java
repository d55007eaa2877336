/*
 * Stand-in for the pay engine's request settings (the cashier server is not rebuilt): made for the
 * channel a request goes on, which no server reads here.
 */
package com.alipay.android.app.trans.config;

public class RequestConfig {
    public RequestConfig(RequestChannel channel) {
    }

    /** A request of the operation type with its data; no server reads them here. */
    public RequestConfig(String operationType, String data, int flag, boolean retry) {
    }

    public void setSession(String session) {
    }

    public void setTradeNo(String tradeNo) {
    }

    public void setMspParam(String mspParam) {
    }

    public void setExtendInfo(String extendInfo) {
    }
}
