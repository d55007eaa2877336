/*
 * Queries company and intro information for an index symbol via IndexCompanyRunnable, sending an
 * IndexInfoCompanyRequestPB that holds only the symbol. The config hides warnings, network errors
 * and the empty-flow tip, and loads in UNAWARE mode. It names IndexInfoCompanyResultPB as the
 * cache type with CacheMode.NONE.
 */
package com.belrovia.wealth.stock.stockdetail.rpc;

import com.alipay.finscbff.stock.indexInfo.IndexInfoCompanyRequestPB;
import com.alipay.finscbff.stock.indexInfo.IndexInfoCompanyResultPB;
import com.alipay.mobile.beehive.rpc.CacheMode;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.belrovia.wealth.stock.stockplate.request.CellRequest;

/**
 * 指数界面-公司简介和界面介绍查询
 * 
 */
public class StockDetailIndexInfoRequest extends CellRequest {

    /**
     * This is an index symbol rather than a stock code; it feeds both the request and the cache
     * key.
     */
    private String symbol;

    public StockDetailIndexInfoRequest(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public final RpcRunConfig createRunConfig() {
        RpcRunConfig config = new RpcRunConfig();
        config.showWarn = false;
        config.showNetError = false;
        config.cacheMode = CacheMode.NONE;
        // For symbol 000001 this gives StockDetailIndexInfoRequest_000001.
        config.cacheKey = "StockDetailIndexInfoRequest_" + symbol;
        config.cacheType = IndexInfoCompanyResultPB.class;
        config.showFlowTipOnEmpty = false;
        config.loadingMode = LoadingMode.UNAWARE;
        return config;
    }

    @Override
    public final RpcRunnable createRunnable() {
        return new IndexCompanyRunnable((byte) 0);
    }

    @Override
    public final Object createRequestData() {
        IndexInfoCompanyRequestPB request = new IndexInfoCompanyRequestPB();
        request.symbol = symbol;
        return request;
    }
}
