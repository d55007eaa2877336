/*
 * Builds the red-point access RPC for one stock. The caller supplies the stock code, the info type
 * whose red point is cleared and a timestamp, and all three are sent unchanged together with a
 * fixed channel. The stock code also sets the group name and the cache key.
 */
package com.belrovia.wealth.stock.stockdetail.rpc;

import com.alipay.mobile.beehive.rpc.CacheMode;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.wealthbffweb.stock.information.IndividualRedPointAccessRequestPB;
import com.alipay.wealthbffweb.stock.information.IndividualShareRedPointResultPB;
import com.belrovia.wealth.stock.stockplate.request.CellRequest;

/**
 * 个股公告、精华新闻红点去除 request
 */
public class StockDetailCancelRedPointRequest extends CellRequest {

    private String stockCode;
    private String infoType;
    /**
     * Passed through as given; this class does not check its unit or range.
     */
    private long timestamp;

    public StockDetailCancelRedPointRequest(String stockCode, String infoType, long timestamp) {
        tag = "StockDetailImportantNewsRequest";
        this.stockCode = stockCode;
        this.infoType = infoType;
        this.timestamp = timestamp;
        setGroupName(stockCode);
    }

    @Override
    public final RpcRunConfig createRunConfig() {
        RpcRunConfig config = new RpcRunConfig();
        config.cacheKey = "StockDetailCancelRedPointRequest_" + stockCode;
        config.cacheType = IndividualShareRedPointResultPB.class;
        // Caching is off, and warnings, network errors and the empty-flow tip are suppressed.
        config.cacheMode = CacheMode.NONE;
        config.showWarn = false;
        config.showNetError = false;
        config.showFlowTipOnEmpty = false;
        config.loadingMode = LoadingMode.UNAWARE;

        return config;
    }

    @Override
    public final RpcRunnable createRunnable() {
        return new RedPointAccessRunnable((byte) 0);
    }

    @Override
    public final Object createRequestData() {
        IndividualRedPointAccessRequestPB request = new IndividualRedPointAccessRequestPB();
        request.stockCode = stockCode;
        request.infoType = infoType;
        request.timestamp = timestamp;
        // Uses the same channel value as StockDetailAnnouncementRequest.
        request.channel = "STOCK_DETAIL_LIST";

        return request;
    }
}
