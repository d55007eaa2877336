/*
 * Runs the query for the list of shops that accept a card, as an RPC model. The base class gets
 * the ShopManager interface and the request. requestData forwards that request to queryShopList,
 * and the result code and description are read back from the stored response. getRpcRunConfig
 * starts from the base configuration, applies the caller's loading mode, and always turns on the
 * flow tip for empty results.
 */
package com.alipay.mobile.alipassapp.biz.rpc;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.manager.shop.ShopManager;
import com.alipay.kabaoprod.biz.mwallet.manager.shop.request.AvailableShopListRequest;
import com.alipay.kabaoprod.biz.mwallet.manager.shop.result.AvailableShopResult;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

/**
 * 支持门店列表
 */
public final class AvailableShopListModel extends BaseRpcModel<ShopManager, AvailableShopResult, AvailableShopListRequest> {

    /**
     * Loading mode supplied by the caller; it is only applied when getRpcRunConfig builds the
     * configuration.
     */
    private LoadingMode loadingMode;

    public AvailableShopListModel(AvailableShopListRequest availableShopListRequest,
                                  LoadingMode loadingMode) {
        super(ShopManager.class, availableShopListRequest);
        this.loadingMode = loadingMode;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * @return 结果码
     */
    public final String getResultCode() {
        // With no response held, an empty string is returned rather than a null dereference, so
        // callers can compare codes directly.
        if (getResponse() == null) {
            return "";
        }
        return getResponse().resultCode;
    }

    /**
     * @return 结果描述
     */
    public final String getResultDesc() {
        if (getResponse() == null) {
            return "";
        }
        return getResponse().resultView;
    }

    /**
     * @return RPC 运行配置
     */
    @Override
    public final RpcRunConfig getRpcRunConfig() {
        RpcRunConfig config = super.getRpcRunConfig();
        config.loadingMode = loadingMode;
        config.showFlowTipOnEmpty = true;
        return config;
    }

    /**
     * mRequest is the same request object that the constructor handed to the base class.
     */
    protected final AvailableShopResult requestData(ShopManager manager) {
        return manager.queryShopList(mRequest);
    }
}
