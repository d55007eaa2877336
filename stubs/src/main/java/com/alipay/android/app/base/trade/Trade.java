/*
 * Stand-in for one trade of the pay engine (the engine is not rebuilt): the biz id it runs under
 * and whether its window is kept when the cashier clears its tasks, and its trade information
 * (TradeInfo). TradeManager holds the open ones; the engine stand-in opens none, and keeps no
 * response data of a trade.
 */
package com.alipay.android.app.base.trade;

public class Trade {
    private final int bizId;
    private final int pid;
    private final boolean retained;
    private final TradeInfo tradeInfo = new TradeInfo();

    public Trade(int bizId, int pid, boolean retained) {
        this.bizId = bizId;
        this.pid = pid;
        this.retained = retained;
    }

    public int getBizId() {
        return bizId;
    }

    public int getPid() {
        return pid;
    }

    public boolean isRetained() {
        return retained;
    }

    public TradeInfo getTradeInfo() {
        return tradeInfo;
    }

    /** The engine's server responses are not kept here: none. */
    public Object getResponseData() {
        return null;
    }
}
