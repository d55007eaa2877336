/*
 * Requests the first page of news items for one stock. The request data asks
 * IndividualShareInfoListGWV50RequestPB for info_type_news on the STOCK_DETAIL_LIST channel, ten
 * items per page, and ShareInfoListRunnable2 runs it. The config is silent and UNAWARE.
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
 * 股票详情-股票详情-个股新闻
 * 
 */
public class StockDetailImportantNewsRequest extends CellRequest {

    private String stockCode;

    public StockDetailImportantNewsRequest(String stockCode) {
        this.tag = "StockDetailImportantNewsRequest";
        this.stockCode = stockCode;
        // The stock code serves as the group name, the same grouping the report request uses for
        // its code.
        this.setGroupName(stockCode);
    }

    @Override
    public final RpcRunConfig createRunConfig() {
        RpcRunConfig config = new RpcRunConfig();
        config.cacheKey = "stockdetail_importantnews_cache_key_" + stockCode;
        // The cache key and result type are set alongside CacheMode.NONE. The report request pairs
        // the same result type with a different key prefix, so the two never produce the same key.
        config.cacheMode = CacheMode.NONE;
        config.cacheType = IndividualShareInfoListGWV50ResultPB.class;
        config.showWarn = false;
        config.showNetError = false;
        config.showFlowTipOnEmpty = false;
        config.loadingMode = LoadingMode.UNAWARE;
        return config;
    }

    @Override
    public final RpcRunnable createRunnable() {
        return new ShareInfoListRunnable2((byte) 0);
    }

    @Override
    public final Object createRequestData() {
        IndividualShareInfoListGWV50RequestPB request = new IndividualShareInfoListGWV50RequestPB();
        request.stockCode = stockCode;
        request.infoType = "info_type_news";
        request.channel = "STOCK_DETAIL_LIST";
        request.pageSize = 10;
        return request;
    }

}
