/*
 * Builds the big event query RPC for one symbol. The symbol sets the group name, forms the cache
 * key and is the only field of the request body.
 */
package com.belrovia.wealth.stock.stockdetail.rpc;

import com.alipay.finscbff.information.event.EventQueryRequestPB;
import com.alipay.finscbff.information.event.EventQueryResultPB;
import com.alipay.mobile.beehive.rpc.CacheMode;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.belrovia.wealth.stock.stockplate.request.CellRequest;

public class StockDetailBigEventRequest extends CellRequest {
    private String symbol;

    public StockDetailBigEventRequest(String symbol) {
        tag = "StockDetailReportRequest";
        this.symbol = symbol;
        setGroupName(symbol);
    }

    @Override
    public final RpcRunConfig createRunConfig() {
        RpcRunConfig config = new RpcRunConfig();
        // Network errors, warnings and the empty-flow tip are all suppressed for this request.
        config.showNetError = false;
        config.showWarn = false;
        config.cacheMode = CacheMode.NONE;
        // The key is the symbol appended to a fixed prefix, so symbol S gives
        // stockdetail_report_cache_key_S. cacheType is the query result class.
        config.cacheKey = "stockdetail_report_cache_key_" + symbol;
        config.cacheType = EventQueryResultPB.class;
        config.loadingMode = LoadingMode.UNAWARE;
        config.showFlowTipOnEmpty = false;

        return config;
    }

    @Override
    public final RpcRunnable createRunnable() {
        return new EventQueryRunnable((byte) 0);
    }

    @Override
    public final Object createRequestData() {
        EventQueryRequestPB request = new EventQueryRequestPB();
        request.symbol = symbol;

        return request;
    }
}
