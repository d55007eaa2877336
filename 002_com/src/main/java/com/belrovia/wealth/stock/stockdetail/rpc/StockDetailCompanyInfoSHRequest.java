/*
 * Builds the BaseIntroduction RPC for one stock code. It has the same shape as the HK and US
 * company info requests and differs only in its request, result and runnable types and its cache
 * key prefix.
 */
package com.belrovia.wealth.stock.stockdetail.rpc;

import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.secuprod.biz.service.gw.stockv50.request.BaseIntroductionV50RequestPB;
import com.alipay.secuprod.biz.service.gw.stockv50.result.BaseIntroductionGWV50ResultPB;
import com.belrovia.wealth.stock.stockplate.request.CellRequest;

public class StockDetailCompanyInfoSHRequest extends CellRequest {
    private String stockCode;

    public StockDetailCompanyInfoSHRequest(String stockCode) {
        tag = "StockDetailCompanyInfoSHRequest";
        this.stockCode = stockCode;
        setGroupName(stockCode);
    }

    @Override
    public final RpcRunConfig createRunConfig() {

        RpcRunConfig config = new RpcRunConfig();
        // The key is the class name plus the code, so code S gives
        // StockDetailCompanyInfoSHRequest_S and never collides with the HK or US keys.
        config.cacheKey = "StockDetailCompanyInfoSHRequest_" + stockCode;
        config.cacheType = BaseIntroductionGWV50ResultPB.class;

        // All user-facing warnings and tips are off, and loading mode is UNAWARE; cacheMode keeps
        // its default.
        config.showWarn = false;
        config.showNetError = false;
        config.showFlowTipOnEmpty = false;
        config.loadingMode = LoadingMode.UNAWARE;

        return config;
    }

    @Override
    public final RpcRunnable createRunnable() {
        return new BaseIntroductionRunnable((byte) 0);
    }

    @Override
    public final Object createRequestData() {
        BaseIntroductionV50RequestPB request = new BaseIntroductionV50RequestPB();
        request.stockCode = stockCode;

        return request;
    }
}
