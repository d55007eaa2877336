/*
 * Sends a discount application request through DiscountService and exposes the response's result
 * code and description. The caller builds it with a request, may change the item id or replace the
 * request, and may call enableUnware before the run config is read to change the loading mode.
 * Retries are turned off.
 */
package com.alipay.android.phone.o2o.common.applydiscount.model;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobilecsa.common.service.rpc.request.DiscountApplyRequest;
import com.alipay.mobilecsa.common.service.rpc.response.DiscountApplyResponse;
import com.alipay.mobilecsa.common.service.rpc.service.DiscountService;

/**
 * 向服务端申请优惠
 */
public class ApplyDiscountRpcModel extends BaseRpcModel<DiscountService, DiscountApplyResponse, DiscountApplyRequest> {

    private boolean unwareEnabled = false;

    public ApplyDiscountRpcModel(DiscountApplyRequest request) {
        super(DiscountService.class, request);
    }

    /**
     * Chains like a builder, but it only takes effect if called before getRpcRunConfig, because
     * that method is where the flag is read.
     */
    public ApplyDiscountRpcModel enableUnware(){
        unwareEnabled = true;
        return this;
    }

    @Override
    public String getResultCode() {
        // Returns an empty string instead of null when no response has arrived yet.
        return getResponse() == null ? "" : getResponse().resultCode;
    }

    @Override
    public String getResultDesc() {
        return getResponse() == null ? "" : getResponse().desc;
    }

    @Override
    public RpcRunConfig getRpcRunConfig() {
        RpcRunConfig config = super.getRpcRunConfig();
        // SILENT unless enableUnware was called.
        config.loadingMode = unwareEnabled ? LoadingMode.UNAWARE : LoadingMode.SILENT;
        config.showFlowTipOnEmpty = false;
        return config;
    }

    @Override
    protected DiscountApplyResponse requestData(DiscountService service) {
        return service.applyDiscount(mRequest);
    }

    @Override
    public boolean allowRetry() {
        return false;
    }

    public void setItemId(String itemId) {
        if (mRequest != null){
            mRequest.itemId = itemId;
        }
    }

    public void setRequest(DiscountApplyRequest request){
        this.mRequest = request;
    }
}
