/*
 * Fetches the present message for one pass id and wraps it in an AlipassPresentMsgResult, which
 * the result getters read back. No request object goes to the base class. Instead the pass id is
 * kept in a field and sent as the only argument of getPresentMsg. The caller's loading mode and
 * text go into the run config, with the empty-result flow tip off.
 */
package com.alipay.mobile.alipassapp.biz.rpc.model;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.manager.present.PresentManager;
import com.alipay.kabaoprod.biz.mwallet.manager.present.result.PresentMsgResult;
import com.alipay.mobile.alipassapp.biz.wrapper.result.AlipassPresentMsgResult;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

public final class PresentMsgModel extends BaseRpcModel {
    private String passId;
    private LoadingMode loadingMode;
    private String loadingText;

    public PresentMsgModel(String passId, LoadingMode loadingMode, String loadingText) {
        super(PresentManager.class, null);
        this.passId = passId;
        this.loadingMode = loadingMode;
        this.loadingText = loadingText;
    }

    @Override
    protected Object requestData(Object rpcService) {
        PresentMsgResult presentMessage = ((PresentManager)rpcService).getPresentMsg(passId);
        // Wrapping is required because getResultCode and getResultDesc cast the response to
        // AlipassPresentMsgResult, not to the raw PresentMsgResult.
        AlipassPresentMsgResult result  = new AlipassPresentMsgResult(presentMessage);
        return result;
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
        return getResponse() == null ? "" : ((AlipassPresentMsgResult)getResponse()).resultCode;
    }

    @Override
    public String getResultDesc() {
        return  getResponse() == null ? "" : ((AlipassPresentMsgResult)getResponse()).resultView;
    }
}
