/*
 * Stand-in for one trade of the pay engine (the engine is not rebuilt): the biz id it runs under
 * and whether its window is kept when the cashier clears its tasks. TradeManager holds the open
 * ones; the engine stand-in opens none.
 */
package com.alipay.android.app.base.trade;

public class Trade {
    private final int bizId;
    private final int pid;
    private final boolean retained;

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
}
