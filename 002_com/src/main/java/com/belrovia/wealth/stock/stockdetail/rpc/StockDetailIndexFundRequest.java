/*
 * Asks for index funds linked to a stock code, sending an IndexFundRequestPB through
 * IndexFundRunnable. The config is silent and UNAWARE, with CacheMode.NONE and a key of
 * StockDetailIndexFundRequest_ plus the code.
 */
package com.belrovia.wealth.stock.stockdetail.rpc;

import com.alipay.finscbff.finance.indexFund.IndexFundRequestPB;
import com.alipay.mobile.beehive.rpc.CacheMode;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.wealthbffweb.stock.information.IndividualShareInfoListGWV50ResultPB;
import com.belrovia.wealth.stock.stockplate.request.CellRequest;

/**
 * 指数基金
 */
public class StockDetailIndexFundRequest extends CellRequest {

    /**
     * This is the only input; type, start and page size are fixed in createRequestData.
     */
    private String stockCode;

    public StockDetailIndexFundRequest(String stockCode) {
        this.stockCode = stockCode;
    }

    @Override
    public final RpcRunConfig createRunConfig() {
        RpcRunConfig config = new RpcRunConfig();
        config.showWarn = false;
        config.showNetError = false;
        config.cacheMode = CacheMode.NONE;
        config.cacheKey = "StockDetailIndexFundRequest_" + stockCode;
        config.cacheType = IndividualShareInfoListGWV50ResultPB.class;
        config.showFlowTipOnEmpty = false;
        config.loadingMode = LoadingMode.UNAWARE;
        return config;
    }

    @Override
    public final RpcRunnable createRunnable() {
        return new IndexFundRunnable((byte) 0);
    }

    @Override
    public final Object createRequestData() {
        IndexFundRequestPB request = new IndexFundRequestPB();
        request.stockCode = stockCode;
        // Type all, start 1 and page size 5 are constants, so every instance asks for the same
        // slice of results for its code.
        request.type = "all";
        request.start = 1;
        request.pageSize = 5;
        return request;
    }
}
