/*
 * Fetches a stock's intro data as an IntroV51RequestPB run by IntroV51Runnable. The config is
 * silent and UNAWARE, and stores IntroV51ResultPB under StockDetailHSIntroRequest_ plus the code.
 * It is the only request here set to CacheMode.RPC_OR_CACHE; the others use NONE or leave
 * cacheMode unset.
 */
package com.belrovia.wealth.stock.stockdetail.rpc;

import com.alipay.mobile.beehive.rpc.CacheMode;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.secuprod.biz.service.gw.stockv51.request.IntroV51RequestPB;
import com.alipay.secuprod.biz.service.gw.stockv51.result.IntroV51ResultPB;
import com.belrovia.wealth.stock.stockplate.request.CellRequest;

/**
 * 股票详情-股票详情-沪深个股简介信息
 * 
 */
public class StockDetailHSIntroRequest extends CellRequest {

    private String stockCode;

    /**
     * No tag or group name is set here, unlike the dividend, equity and news requests.
     */
    public StockDetailHSIntroRequest(String stockCode) {
        this.stockCode = stockCode;
    }

    @Override
    public final RpcRunConfig createRunConfig() {
        RpcRunConfig config = new RpcRunConfig();
        config.cacheKey = "StockDetailHSIntroRequest_" + stockCode;
        config.cacheType = IntroV51ResultPB.class;
        config.showWarn = false;
        config.showNetError = false;
        config.showFlowTipOnEmpty = false;
        config.loadingMode = LoadingMode.UNAWARE;
        config.cacheMode = CacheMode.RPC_OR_CACHE;
        return config;
    }

    @Override
    public final RpcRunnable createRunnable() {
        return new IntroV51Runnable((byte) 0);
    }

    @Override
    public final Object createRequestData() {
        IntroV51RequestPB request = new IntroV51RequestPB();
        request.stockCode = stockCode;
        return request;
    }
}
