/*
 * Checks whether an item is in the user's watchlist, sending its data type and id in a
 * ProdOptionalDataCheckRequest through OptionalDataCheckRunnable. The config is silent and
 * UNAWARE, with no cache settings.
 */
package com.belrovia.wealth.stock.stockdetail.rpc;

import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.secuprod.biz.service.gw.asset.request.v2.ProdOptionalDataCheckRequest;
import com.belrovia.wealth.stock.stockplate.request.CellRequest;

/**
 * 股票是否在自选股中请求
 * 
 */
public class StockDetailOptionCheckRequest extends CellRequest {

    private String dataId;

    private Integer dataType;

    /**
     * Arguments come as data type then id, the reverse of the field order, and the id also serves
     * as the group name.
     */
    public StockDetailOptionCheckRequest(Integer dataType, String dataId) {
        this.tag = "StockDetailOptionCheckRequest";
        this.dataType = dataType;
        this.dataId = dataId;
        this.setGroupName(dataId);
    }

    @Override
    public final RpcRunConfig createRunConfig() {
        RpcRunConfig config = new RpcRunConfig();
        config.showWarn = false;
        config.showNetError = false;
        config.showFlowTipOnEmpty = false;
        config.loadingMode = LoadingMode.UNAWARE;
        return config;
    }

    @Override
    public final RpcRunnable createRunnable() {
        return new OptionalDataCheckRunnable((byte) 0);
    }

    @Override
    public final Object createRequestData() {
        ProdOptionalDataCheckRequest request = new ProdOptionalDataCheckRequest();
        request.dataId = dataId;
        // dataType stays a boxed Integer, so a null passes through to the request unchanged.
        request.dataType = dataType;
        return request;
    }
}
