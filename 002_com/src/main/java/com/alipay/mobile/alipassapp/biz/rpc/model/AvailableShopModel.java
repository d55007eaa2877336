/*
 * Queries the shops available for a request through the V95 shop manager and exposes the outcome
 * to the base RPC model. requestData makes the single call. getRpcRunConfig applies the caller's
 * loading mode and always turns the empty-result flow tip on. The two getters read the stored
 * response back as an AvailableShopResult.
 */
package com.alipay.mobile.alipassapp.biz.rpc.model;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.manager.shop.ShopManagerV95PB;
import com.alipay.kabaoprod.biz.mwallet.manager.shop.model.AvailableShopRequest;
import com.alipay.kabaoprod.biz.mwallet.manager.shop.model.AvailableShopResult;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

/**
 * 获取可用商家列表
 */
public final class AvailableShopModel extends BaseRpcModel {
    private LoadingMode loadingMode;

    public AvailableShopModel(AvailableShopRequest request, LoadingMode loadingMode) {
        super(ShopManagerV95PB.class, request);
        this.loadingMode = loadingMode;
    }

    @Override
    protected Object requestData(Object rpcService) {
        // The cast must match the interface handed to super. The object returned here is what
        // getResultCode and getResultDesc later cast to AvailableShopResult.
        return ((ShopManagerV95PB) rpcService).queryAvailableShop((AvailableShopRequest) mRequest);
    }

    @Override
    public RpcRunConfig getRpcRunConfig() {
        RpcRunConfig config = super.getRpcRunConfig();
        config.loadingMode = loadingMode;
        config.showFlowTipOnEmpty = true;
        return config;
    }

    @Override
    public String getResultCode() {
        return getResponse() == null ? "" : ((AvailableShopResult) getResponse()).resultCode;
    }

    @Override
    public String getResultDesc() {
        return getResponse() == null ? "" : ((AvailableShopResult) getResponse()).resultView;
    }
}
