/*
 * Fetches the present message for one pass through PresentManager.getPresentMsg and wraps it in
 * PresentMsgResultCopy for the code and description accessors. The base model receives a null
 * request, and the pass id travels in a field instead. The caller's loading mode and text go into
 * the run config, with the flow tip off.
 */
package com.alipay.mobile.alipassapp.biz.rpc;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.manager.present.PresentManager;
import com.alipay.mobile.alipassapp.biz.response.PresentMsgResultCopy;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

public final class PresentMsgModel extends BaseRpcModel<PresentManager, PresentMsgResultCopy, Object> {

    private LoadingMode loadingMode;
    private String loadingText;
    private String passId;

    public PresentMsgModel(String passId, LoadingMode loadingMode, String loadingText) {
        // The request object is null because getPresentMsg takes only the pass id kept in the
        // field below.
        super(PresentManager.class, null);
        this.passId = passId;
        this.loadingMode = loadingMode;
        this.loadingText = loadingText;
    }

    @Override
    protected PresentMsgResultCopy requestData(PresentManager presentManager) {
        return new PresentMsgResultCopy(presentManager.getPresentMsg(passId));
    }

    @Override
    public String getResultCode() {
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
        config.loadingText = loadingText;
        config.showFlowTipOnEmpty = false;
        return config;
    }
}
