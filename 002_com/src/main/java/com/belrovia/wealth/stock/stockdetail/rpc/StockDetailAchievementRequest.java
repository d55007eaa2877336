/*
 * Describes a performance report RPC for one stock by overriding the three CellRequest factory
 * hooks: the run configuration, the runnable to execute and the request payload. The stock code
 * passed to the constructor feeds the group name, the cache key and the request body.
 */
package com.belrovia.wealth.stock.stockdetail.rpc;

import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.secuprod.biz.service.gw.stockv50.request.PerformanceReportV50RequestPB;
import com.alipay.secuprod.biz.service.gw.stockv50.result.PerformanceReportGWV50ResultPB;
import com.belrovia.wealth.stock.stockplate.request.CellRequest;

public class StockDetailAchievementRequest extends CellRequest {
    private String stockCode;

    public StockDetailAchievementRequest(String stockCode) {
        tag = "StockDetailCashRequest";
        this.stockCode = stockCode;
        setGroupName(stockCode);
    }

    @Override
    public final RpcRunConfig createRunConfig() {
        RpcRunConfig config = new RpcRunConfig();
        // Warnings, network errors and the empty-flow tip are all suppressed, and loading mode is
        // UNAWARE; cacheMode is not set, so it keeps the RpcRunConfig default.
        config.showWarn = false;
        config.showNetError = false;
        // The key is the stock code appended to a fixed prefix, so each stock gets its own entry:
        // code X gives stockdetail_achievement_cache_key_X. cacheType names the result class for
        // that entry.
        config.cacheKey = "stockdetail_achievement_cache_key_" + stockCode;
        config.cacheType = PerformanceReportGWV50ResultPB.class;
        config.showFlowTipOnEmpty = false;
        config.loadingMode = LoadingMode.UNAWARE;

        return config;
    }

    @Override
    public final RpcRunnable createRunnable() {
        return new PerformanceReportRunnable((byte) 0);
    }

    @Override
    public final Object createRequestData() {
        PerformanceReportV50RequestPB request = new PerformanceReportV50RequestPB();
        request.stockCode = stockCode;
        return request;
    }
}
