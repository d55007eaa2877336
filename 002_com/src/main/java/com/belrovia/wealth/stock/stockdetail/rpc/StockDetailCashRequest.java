/*
 * Builds the capital flow quotation RPC for one stock id. The id sets the group name, forms the
 * cache key and is the only field of the request.
 */
package com.belrovia.wealth.stock.stockdetail.rpc;

import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.secuprod.biz.service.gw.stockv50.request.QuotationStockCapitalFlowV50RequestPB;
import com.alipay.secuprod.biz.service.gw.stockv50.result.QuotationStockCapitalFlowV50ResultPB;
import com.belrovia.wealth.stock.stockplate.request.CellRequest;

public class StockDetailCashRequest extends CellRequest {
    private String stockId;

    public StockDetailCashRequest(String stockId) {
        tag = "StockDetailCashRequest";
        this.stockId = stockId;
        setGroupName(stockId);
    }

    @Override
    public final RpcRunConfig createRunConfig() {
        RpcRunConfig config = new RpcRunConfig();
        // Warnings, network errors and the empty-flow tip are suppressed, and loading mode is
        // UNAWARE.
        config.showWarn = false;
        config.showNetError = false;
        // Per-stock key, so id Q gives stockdetail_cash_cache_key_Q. cacheMode is not set here, so
        // it keeps the RpcRunConfig default.
        config.cacheKey = "stockdetail_cash_cache_key_" + stockId;
        config.cacheType = QuotationStockCapitalFlowV50ResultPB.class;
        config.showFlowTipOnEmpty = false;
        config.loadingMode = LoadingMode.UNAWARE;

        return config;
    }

    @Override
    public final RpcRunnable createRunnable() {
        return new CapitalFlowRunnable((byte) 0);
    }

    @Override
    public final Object createRequestData() {
        QuotationStockCapitalFlowV50RequestPB request = new QuotationStockCapitalFlowV50RequestPB();
        request.stockId = stockId;
        return request;
    }
}
