/*
 * Fetches the pass list for a channel through PassManager.queryPassListByChannelId and reports
 * resultCode and resultView from the PassBaseInfoListResult. Unlike the models here with a fixed
 * mode, the caller picks the loading mode at construction, and getRpcRunConfig applies it with the
 * empty-result flow tip turned off.
 */
package com.alipay.mobile.alipassapp.biz.rpc;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.pass.manager.PassManager;
import com.alipay.kabaoprod.biz.mwallet.pass.request.PassBaseInfoListReq;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassBaseInfoListResult;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

public final class PassBaseInfoListModel extends BaseRpcModel<PassManager, PassBaseInfoListResult, PassBaseInfoListReq> {

    /**
     * The indicator style chosen by the caller is copied into the run config; the base loading
     * text is not overridden.
     */
    private LoadingMode loadingMode;

    public PassBaseInfoListModel(PassBaseInfoListReq request, LoadingMode loadingMode) {
        super(PassManager.class, request);
        this.loadingMode = loadingMode;
    }

    @Override
    protected PassBaseInfoListResult requestData(PassManager passManager) {
        return passManager.queryPassListByChannelId(mRequest);
    }

    @Override
    public String getResultCode() {
        // With no response yet, the code and the description are returned as empty strings instead
        // of null.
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
        config.loadingMode = loadingMode;
        config.showFlowTipOnEmpty = false;
        return config;
    }
}
