/*
 * Requests the first page of research reports for one stock. It matches the news request in
 * request and result types, the STOCK_DETAIL_LIST channel and ten items per page. It differs in
 * using info type info_type_research_report, ShareInfoListRunnable3, its own tag and a
 * stockdetail_report_cache_key_ prefix. The config is silent, UNAWARE and set to CacheMode.NONE.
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
 * 股票详情-股票详情-个股研报界面
 * 
 */
public class StockDetailReportRequest extends CellRequest {

    private String stockCode;

    public StockDetailReportRequest(String stockCode) {
        this.tag = "StockDetailReportRequest";
        this.stockCode = stockCode;
        // The group name is the stock code, the same grouping the news, dividend and read-time
        // requests use.
        this.setGroupName(stockCode);
    }

    @Override
    public final RpcRunConfig createRunConfig() {
        RpcRunConfig config = new RpcRunConfig();
        config.showNetError = false;
        config.showWarn = false;
        config.cacheMode = CacheMode.NONE;
        config.cacheKey = "stockdetail_report_cache_key_" + stockCode;
        config.cacheType = IndividualShareInfoListGWV50ResultPB.class;
        config.showFlowTipOnEmpty = false;
        config.loadingMode = LoadingMode.UNAWARE;
        return config;
    }

    @Override
    public final RpcRunnable createRunnable() {
        return new ShareInfoListRunnable3((byte) 0);
    }

    @Override
    public final Object createRequestData() {
        IndividualShareInfoListGWV50RequestPB request = new IndividualShareInfoListGWV50RequestPB();
        request.stockCode = stockCode;
        // Only this info type separates the payload from the news request's.
        request.infoType = "info_type_research_report";
        request.channel = "STOCK_DETAIL_LIST";
        request.pageSize = 10;
        return request;
    }
}
