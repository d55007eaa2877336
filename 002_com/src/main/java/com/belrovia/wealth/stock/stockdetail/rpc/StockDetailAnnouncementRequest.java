/*
 * Builds the announcement list RPC for one stock: a quiet run configuration, the share info list
 * runnable, and a request with fixed type, channel and page size. The stock code sets the group
 * name, the cache key and the request's stock field.
 */
package com.belrovia.wealth.stock.stockdetail.rpc;

import com.alipay.mobile.beehive.rpc.CacheMode;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.wealthbffweb.stock.information.IndividualShareInfoListGWV50RequestPB;
import com.alipay.wealthbffweb.stock.information.IndividualShareInfoListGWV50ResultPB;
import com.belrovia.wealth.stock.stockplate.request.CellRequest;

/**
 * 个股详情页公告Request
 */
public class StockDetailAnnouncementRequest extends CellRequest {

    private String stockCode;

    public StockDetailAnnouncementRequest(String stockCode) {
        tag = "StockDetailAnnouncementRequest";
        this.stockCode = stockCode;
        setGroupName(stockCode);
    }

    @Override
    public final RpcRunConfig createRunConfig() {
        RpcRunConfig config = new RpcRunConfig();
        config.showWarn = false;
        config.showNetError = false;
        config.cacheMode = CacheMode.NONE;
        // Per-stock key, so code X gives stockdetail_announcement_cache_key_X.
        config.cacheKey = "stockdetail_announcement_cache_key_" + stockCode;
        config.cacheType = IndividualShareInfoListGWV50ResultPB.class;
        config.loadingMode = LoadingMode.UNAWARE;
        config.showFlowTipOnEmpty = false;

        return config;
    }

    @Override
    public final RpcRunnable createRunnable() {
        return new ShareInfoListRunnable((byte) 0);
    }

    @Override
    public final Object createRequestData() {
        IndividualShareInfoListGWV50RequestPB request = new IndividualShareInfoListGWV50RequestPB();
        request.stockCode = stockCode;
        // The info type, channel and page size of 10 are fixed here. Only the stock code varies,
        // so two requests for the same stock carry identical payloads.
        request.infoType = "info_type_announcement";
        request.channel = "STOCK_DETAIL_LIST";
        request.pageSize = 10;

        return request;
    }
}
