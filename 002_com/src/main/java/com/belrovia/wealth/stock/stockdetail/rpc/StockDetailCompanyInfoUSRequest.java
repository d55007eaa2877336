/*
 * Builds the UsBaseIntroduction RPC for one stock code. It has the same shape as the HK and SH
 * company info requests and differs only in its request, result and runnable types and its cache
 * key prefix.
 */
package com.belrovia.wealth.stock.stockdetail.rpc;

import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.secuprod.biz.service.gw.stockv50.request.UsBaseIntroductionV50RequestPB;
import com.alipay.secuprod.biz.service.gw.stockv50.result.UsBaseIntroductionGWV50ResultPB;
import com.belrovia.wealth.stock.stockplate.request.CellRequest;

public class StockDetailCompanyInfoUSRequest extends CellRequest {
    private String stockCode;

    public StockDetailCompanyInfoUSRequest(String stockCode) {
        tag = "StockDetailCompanyInfoUSRequest";
        this.stockCode = stockCode;
        setGroupName(stockCode);
    }

    @Override
    public final RpcRunConfig createRunConfig() {

        RpcRunConfig config = new RpcRunConfig();
        // The key is the class name plus the code, so code U gives
        // StockDetailCompanyInfoUSRequest_U and never collides with the HK or SH keys.
        config.cacheKey = "StockDetailCompanyInfoUSRequest_" + stockCode;
        config.cacheType = UsBaseIntroductionGWV50ResultPB.class;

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
        return new UsBaseIntroductionRunnable((byte) 0);
    }

    @Override
    public final Object createRequestData() {
        UsBaseIntroductionV50RequestPB request = new UsBaseIntroductionV50RequestPB();
        request.stockCode = stockCode;

        return request;
    }
}
