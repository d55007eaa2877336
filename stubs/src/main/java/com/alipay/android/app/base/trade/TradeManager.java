/*
 * Stand-in for the pay engine's table of open trades (the engine is not rebuilt): trades by biz
 * id, looked up by biz id or by the process that opened them. The engine stand-in opens no trade,
 * so the table stays empty and every lookup finds nothing.
 */
package com.alipay.android.app.base.trade;

import android.util.SparseArray;

import com.alipay.android.app.IRemoteCallback;

public class TradeManager {
    private static TradeManager instance;

    private final SparseArray<Trade> trades = new SparseArray<Trade>();

    /** The binding app's callback; kept until unregistered, no trade ever uses it here. */
    private IRemoteCallback remoteCallback;

    public static synchronized TradeManager getInstance() {
        if (instance == null) {
            instance = new TradeManager();
        }
        return instance;
    }

    public synchronized boolean containsTrade(int bizId) {
        return trades.get(bizId) != null;
    }

    public synchronized boolean hasTrade(int bizId) {
        return containsTrade(bizId);
    }

    public synchronized Trade getTrade(int bizId) {
        return trades.get(bizId);
    }

    public synchronized Trade getTradeByBizId(int bizId) {
        return trades.get(bizId);
    }

    /** The open trade that the process with this id started, null when it has none. */
    public synchronized Trade getTradeByPid(int pid) {
        for (int i = 0; i < trades.size(); i++) {
            Trade trade = trades.valueAt(i);
            if (trade.getPid() == pid) {
                return trade;
            }
        }
        return null;
    }

    public synchronized void registerCallback(IRemoteCallback callback) {
        remoteCallback = callback;
    }

    public synchronized void unregisterCallback() {
        remoteCallback = null;
    }

    /**
     * An execution that the wallet's aspect intercepted while the engine runs, handed to the open
     * trades; the stand-in opens no trade, so none is there to take it.
     */
    public synchronized void handleInterception() {
    }
}
