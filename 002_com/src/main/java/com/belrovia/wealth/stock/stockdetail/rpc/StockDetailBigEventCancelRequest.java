/*
 * Builds the RPC that removes one big event, identified by event id, symbol and source, and runs
 * it through the event cancel runnable. Unlike the other requests in this package it sets no tag,
 * group name or cache key.
 */
package com.belrovia.wealth.stock.stockdetail.rpc;

import com.alipay.finscbff.information.event.EventRequestPB;
import com.alipay.mobile.beehive.rpc.CacheMode;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.belrovia.wealth.stock.stockplate.request.CellRequest;

/**
 * 删除单个大事件
 */
public class StockDetailBigEventCancelRequest extends CellRequest {

    private String eventId;
    private String symbol;
    private String source;

    public StockDetailBigEventCancelRequest(String eventId, String symbol, String source) {
        this.eventId = eventId;
        this.symbol = symbol;
        this.source = source;
    }

    @Override
    public final RpcRunConfig createRunConfig() {

        RpcRunConfig config = new RpcRunConfig();
        // Caching is off and loading mode is UNAWARE. Warnings and network errors are left at the
        // config defaults, unlike the query requests that suppress them.
        config.cacheMode = CacheMode.NONE;
        config.showFlowTipOnEmpty = false;
        config.loadingMode = LoadingMode.UNAWARE;

        return config;
    }

    @Override
    public final RpcRunnable createRunnable() {
        return new EventCancelRunnable((byte) 0);
    }

    @Override
    public final Object createRequestData() {
        EventRequestPB request = new EventRequestPB();
        request.eventId = eventId;
        request.symbol = symbol;
        request.source = source;
        return request;
    }
}
