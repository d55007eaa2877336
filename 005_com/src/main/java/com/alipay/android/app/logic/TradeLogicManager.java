package com.alipay.android.app.logic;

import android.util.SparseArray;

/**
 * The request state (TradeLogicData) of the open trades, by trade id.
 */
public class TradeLogicManager {
    private static TradeLogicManager instance;

    private final SparseArray<TradeLogicData> tradeLogicData = new SparseArray<TradeLogicData>();

    public static synchronized TradeLogicManager getInstance() {
        if (instance == null) {
            instance = new TradeLogicManager();
        }
        return instance;
    }

    public synchronized TradeLogicData getTradeLogicData(int bizId) {
        return tradeLogicData.get(bizId);
    }

    /** The request state of the trade, as getTradeLogicData. */
    public TradeLogicData getTradeLogic(int bizId) {
        return getTradeLogicData(bizId);
    }

    public synchronized boolean hasTradeLogicData(int bizId) {
        return tradeLogicData.get(bizId) != null;
    }

    public synchronized void putTradeLogicData(int bizId, TradeLogicData data) {
        tradeLogicData.put(bizId, data);
    }

    public synchronized void removeTradeLogicData(int bizId) {
        tradeLogicData.remove(bizId);
    }
}
