/*
 * Requests Hong Kong shareholder data for one stock code through HkShareholderRunnable. The config
 * suppresses warnings, network-error prompts and the empty-flow tip, and loads in UNAWARE mode. It
 * caches HkShareholderGWV50ResultPB under a key built from the code, and the request data holds
 * only that code.
 */
package com.belrovia.wealth.stock.stockdetail.rpc;

import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.secuprod.biz.service.gw.stockv50.request.HkShareholderGWV50RequestPB;
import com.alipay.secuprod.biz.service.gw.stockv50.result.HkShareholderGWV50ResultPB;
import com.belrovia.wealth.stock.stockplate.request.CellRequest;

/**
 * 股票详情-股票详情-港股股权列表信息
 * 
 */
public class StockDetailEquityRequest extends CellRequest {

    private String stockCode;

    public StockDetailEquityRequest(String stockCode) {
        this.tag = "StockDetailEquityRequest";
        this.stockCode = stockCode;
        // Grouping by stock code gives this request the same group name as the other requests here
        // that call setGroupName with the code.
        this.setGroupName(stockCode);
    }

    @Override
    public final RpcRunConfig createRunConfig() {
        RpcRunConfig config = new RpcRunConfig();
        config.showWarn = false;
        config.showNetError = false;
        // For code 00700 the key becomes stockdetail_equity_cache_key_00700.
        config.cacheKey = "stockdetail_equity_cache_key_" + stockCode;
        config.cacheType = HkShareholderGWV50ResultPB.class;
        config.showFlowTipOnEmpty = false;
        config.loadingMode = LoadingMode.UNAWARE;
        return config;
    }

    @Override
    public final RpcRunnable createRunnable() {
        return new HkShareholderRunnable((byte) 0);
    }

    @Override
    public final Object createRequestData() {
        HkShareholderGWV50RequestPB request = new HkShareholderGWV50RequestPB();
        request.stockCode = stockCode;
        return request;
    }
}
