/*
 * Fetches rise-and-fall quotes for a list of plate ids through PlateUpDownRunnable. The caller
 * supplies both the id list and a separate key. The list goes into the
 * PlateQuotationUpDownRequest, while the key only forms the cache key,
 * StockDetailPlateQuotationRequest_ plus key, paired with PlateQuotationUpDownResult and
 * CacheMode.NONE.
 */
package com.belrovia.wealth.stock.stockdetail.rpc;

import com.alipay.mobile.beehive.rpc.CacheMode;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.secuprod.biz.service.gw.quotation.request.PlateQuotationUpDownRequest;
import com.alipay.secuprod.biz.service.gw.quotation.result.PlateQuotationUpDownResult;
import com.belrovia.wealth.stock.stockplate.request.CellRequest;

import java.util.List;

/**
 * 获取板块涨跌信息
 * 
 */
public class StockDetailPlateQuotationRequest extends CellRequest {

    /**
     * This raw List is assigned without a copy, so whatever the caller's list holds when
     * createRequestData runs is what gets sent.
     */
    private List plateIds;

    private String key;

    public StockDetailPlateQuotationRequest(List plateIds, String key) {
        this.plateIds = plateIds;
        this.key = key;
    }

    @Override
    public final RpcRunConfig createRunConfig() {
        RpcRunConfig config = new RpcRunConfig();
        config.showNetError = false;
        config.showWarn = false;
        config.cacheMode = CacheMode.NONE;
        // The key is independent of plateIds, so two different id lists built with the same key
        // get the same cache key.
        config.cacheKey = "StockDetailPlateQuotationRequest_" + key;
        config.cacheType = PlateQuotationUpDownResult.class;
        config.showFlowTipOnEmpty = false;
        config.loadingMode = LoadingMode.UNAWARE;
        return config;
    }

    @Override
    public final RpcRunnable createRunnable() {
        return new PlateUpDownRunnable((byte) 0);
    }

    @Override
    public final Object createRequestData() {
        PlateQuotationUpDownRequest request = new PlateQuotationUpDownRequest();
        request.plateIds = plateIds;
        return request;
    }
}
