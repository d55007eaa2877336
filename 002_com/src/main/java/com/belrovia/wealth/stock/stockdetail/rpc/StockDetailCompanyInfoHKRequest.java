/*
 * Builds the HkBaseIntroduction RPC for one stock code. It has the same shape as the SH and US
 * company info requests and differs only in its request, result and runnable types and its cache
 * key prefix.
 */
package com.belrovia.wealth.stock.stockdetail.rpc;

import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.secuprod.biz.service.gw.stockv50.request.HkBaseIntroductionGWV50RequestPB;
import com.alipay.secuprod.biz.service.gw.stockv50.result.HkBaseIntroductionGWV50ResultPB;
import com.belrovia.wealth.stock.stockplate.request.CellRequest;

public class StockDetailCompanyInfoHKRequest extends CellRequest {

    private String stockCode;

    public StockDetailCompanyInfoHKRequest(String stockCode) {
        tag = "StockDetailCompanyInfoHKRequest";
        this.stockCode = stockCode;
        setGroupName(stockCode);
    }

    @Override
    public final RpcRunConfig createRunConfig() {

        RpcRunConfig config = new RpcRunConfig();
        // The key is the class name plus the code, so code H gives
        // StockDetailCompanyInfoHKRequest_H, and the HK, SH and US requests never share a key for
        // the same code.
        config.cacheKey = "StockDetailCompanyInfoHKRequest_" + stockCode;
        config.cacheType = HkBaseIntroductionGWV50ResultPB.class;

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
        return new HkBaseIntroductionRunnable((byte) 0);
    }

    @Override
    public final Object createRequestData() {
        HkBaseIntroductionGWV50RequestPB request = new HkBaseIntroductionGWV50RequestPB();
        request.stockCode = stockCode;

        return request;
    }
}
