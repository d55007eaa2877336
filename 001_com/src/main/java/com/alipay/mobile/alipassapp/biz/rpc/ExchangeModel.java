/*
 * Runs the pass exchange call through the shared RPC model base: requestData hands the stored
 * ExchangeReq to PassManagerV95.exchange, the code and description accessors read resultCode and
 * resultView from the returned ExchangeResult, and getRpcRunConfig asks for a cancelable loading
 * indicator with empty loading text and no flow tip on an empty result.
 */
package com.alipay.mobile.alipassapp.biz.rpc;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.pass.manager.PassManagerV95;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.ExchangeReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.ExchangeResult;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

public final class ExchangeModel extends BaseRpcModel<PassManagerV95, ExchangeResult, ExchangeReq> {

    public ExchangeModel(ExchangeReq request) {
        super(PassManagerV95.class, request);
    }

    @Override
    protected ExchangeResult requestData(PassManagerV95 passManager) {
        return passManager.exchange(mRequest);
    }

    @Override
    public String getResultCode() {
        // Before any response exists, both accessors return an empty string rather than null, so
        // callers can compare the value without a null check.
        if (getResponse() == null) {
            return "";
        }
        return getResponse().resultCode;
    }

    @Override
    public String getResultDesc() {
        if (getResponse() == null) {
            return "";
        }
        return getResponse().resultView;
    }

    @Override
    public RpcRunConfig getRpcRunConfig() {
        RpcRunConfig config = super.getRpcRunConfig();
        config.loadingMode = LoadingMode.CANCELABLE_LOADING;
        config.loadingText = "";
        config.showFlowTipOnEmpty = false;
        return config;
    }
}
