/*
 * Wraps one ShopManagerV95PB call: requestData sends the base model's mRequest through the proxy,
 * the two getters read the stored response, and getRpcRunConfig adds the constructor's loading
 * mode and an always-on empty flow tip.
 */
package com.alipay.mobile.alipassapp.biz.rpc;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.manager.shop.ShopManagerV95PB;
import com.alipay.kabaoprod.biz.mwallet.manager.shop.model.AvailableShopRequest;
import com.alipay.kabaoprod.biz.mwallet.manager.shop.model.AvailableShopResult;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

/**
 * 查询可用门店Rpc
 */
public final class AvailableShopRpcModel extends BaseRpcModel<ShopManagerV95PB, AvailableShopResult, AvailableShopRequest> {
    private LoadingMode loadingMode;

    /**
     * 构造方法
     */
    public AvailableShopRpcModel(AvailableShopRequest req, LoadingMode lm) {
        super(ShopManagerV95PB.class, req);
        loadingMode = lm;
        // never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    protected final AvailableShopResult requestData(ShopManagerV95PB proxy) {
        return proxy.queryAvailableShop(mRequest);
    }

    /**
     * 操作结果码
     */
    public final String getResultCode() {
        // Returns an empty string instead of null when no response is held; a held response's
        // resultCode is returned as is, even if that field is null.
        if (getResponse() == null)
            return "";
        return getResponse().resultCode;
    }

    /**
     * 操作描述
     */
    public final String getResultDesc() {
        // Reads the response's resultView field, with the same empty-string fallback as
        // getResultCode.
        if (getResponse() == null)
            return "";
        return getResponse().resultView;
    }

    @Override
    public final RpcRunConfig getRpcRunConfig() {
        RpcRunConfig rpcRunConfig = super.getRpcRunConfig();
        rpcRunConfig.loadingMode = loadingMode;
        // Fixed to true here, whereas SimplePassListRpcModel takes this flag from its constructor.
        rpcRunConfig.showFlowTipOnEmpty = true;
        return rpcRunConfig;
    }
}
