/*
 * Requests dividend data for one stock code and caches the result per code. The constructor groups
 * the request under its stock code. createRunConfig builds a silent, UNAWARE-loading config with a
 * per-stock cache key and StockDividendGWV50ResultPB as the cache type. createRunnable returns a
 * StockDividendRunnable, and createRequestData sends only the code.
 */
package com.belrovia.wealth.stock.stockdetail.rpc;

import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.secuprod.biz.service.gw.stockv50.request.StockDividendGWV50RequestPB;
import com.alipay.secuprod.biz.service.gw.stockv50.result.StockDividendGWV50ResultPB;
import com.belrovia.wealth.stock.stockplate.request.CellRequest;

/**
 * 股票详情-股票详情-分红配股
 * 
 */
public class StockDetailDividendRequest extends CellRequest {

    private String stockCode;

    public StockDetailDividendRequest(String stockCode) {
        this.tag = "StockDetailImportantNewsRequest";
        this.stockCode = stockCode;
        // The group name equals the stock code, so every request built for the same code is given
        // the same group name.
        this.setGroupName(stockCode);
    }

    @Override
    public final RpcRunConfig createRunConfig() {
        RpcRunConfig config = new RpcRunConfig();
        // Cache entries are per stock. For example, code 600000 gives
        // stockdetail_dividend_cache_key_600000, stored as a StockDividendGWV50ResultPB.
        config.cacheKey = "stockdetail_dividend_cache_key_" + stockCode;
        config.cacheType = StockDividendGWV50ResultPB.class;
        config.showWarn = false;
        config.showNetError = false;
        config.showFlowTipOnEmpty = false;
        config.loadingMode = LoadingMode.UNAWARE;
        return config;
    }

    @Override
    public final RpcRunnable createRunnable() {
        return new StockDividendRunnable((byte) 0);
    }

    @Override
    public final Object createRequestData() {
        StockDividendGWV50RequestPB request = new StockDividendGWV50RequestPB();
        // Only the stock code is sent, the same value used in the cache key and the group name.
        request.stockCode = stockCode;
        return request;
    }
}
