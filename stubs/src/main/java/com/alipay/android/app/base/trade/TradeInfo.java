/*
 * Stand-in for the pay engine's information of one trade (the engine is not rebuilt): the session
 * id set on it.
 */
package com.alipay.android.app.base.trade;

public class TradeInfo {
    private String sessionId;

    public synchronized String getSessionId() {
        return sessionId;
    }

    public synchronized void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
