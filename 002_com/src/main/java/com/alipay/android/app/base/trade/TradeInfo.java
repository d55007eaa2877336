package com.alipay.android.app.base.trade;

/**
 * The information of one trade: the session id its pages run under.
 */
public class TradeInfo {
    private String sessionId;

    public synchronized String getSessionId() {
        return sessionId;
    }

    public synchronized void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
