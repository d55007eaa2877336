package com.alipay.android.app.base.trade;

import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;

/**
 * One open trade: the biz id it runs under, the process that opened it, whether its window is kept
 * when the cashier clears its tasks, the order it pays, the callback that hears its end and its
 * trade information.
 */
public class Trade {
    private final int bizId;
    private final int pid;
    private final boolean retained;
    private final String orderInfo;
    private final PhoneCashierCallback callback;
    private final TradeInfo tradeInfo = new TradeInfo();

    public Trade(int bizId, int pid, boolean retained, String orderInfo, PhoneCashierCallback callback) {
        this.bizId = bizId;
        this.pid = pid;
        this.retained = retained;
        this.orderInfo = orderInfo;
        this.callback = callback;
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

    public PhoneCashierCallback getCallback() {
        return callback;
    }

    /** The order data of the trade's first request; a trade whose session expired starts again from it. */
    public Object getResponseData() {
        return orderInfo;
    }
}
