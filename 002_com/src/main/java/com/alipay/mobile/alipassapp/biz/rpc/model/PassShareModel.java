/*
 * Sends a pass-share request through the V96 present manager and reports its result code and view
 * text. The caller's loading mode and text are kept from construction and copied into the run
 * config, where the empty-result flow tip is off. getResultCode and getResultDesc cast the
 * response to PassShareResult, and return an empty string while there is no response.
 */
package com.alipay.mobile.alipassapp.biz.rpc.model;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.manager.present.PresentManagerV96;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareResult;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

public final class PassShareModel extends BaseRpcModel {
    private LoadingMode loadingMode;
    private String loadingText;

    public PassShareModel(PassShareReq req, LoadingMode loadingMode, String loadingText) {
        super(PresentManagerV96.class, req);
        this.loadingMode = loadingMode;
        this.loadingText = loadingText;
    }

    @Override
    protected Object requestData(Object rpcService) {
        // The request from the constructor is sent unchanged. The cast holds only while the
        // service is the interface passed to super.
        return ((PresentManagerV96) rpcService).passShare((PassShareReq) mRequest);
    }

    @Override
    public RpcRunConfig getRpcRunConfig() {
        RpcRunConfig config = super.getRpcRunConfig();
        config.loadingMode = loadingMode;
        config.loadingText = loadingText;
        config.showFlowTipOnEmpty = false;
        return config;
    }

    @Override
    public String getResultCode() {
        return getResponse() == null ? "" : ((PassShareResult) getResponse()).resultCode;
    }

    @Override
    public String getResultDesc() {
        return getResponse() == null ? "" : ((PassShareResult) getResponse()).resultView;
    }
}
