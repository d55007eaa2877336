/*
 * Sends a pass share request through PresentManagerV96.passShare and returns the PassShareResult
 * unchanged, without touching any cache. The caller supplies the loading mode and loading text,
 * and getRpcRunConfig applies them with the empty-result flow tip off.
 */
package com.alipay.mobile.alipassapp.biz.rpc;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.manager.present.PresentManagerV96;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareResult;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

public final class PassShareModel extends BaseRpcModel<PresentManagerV96, PassShareResult, PassShareReq> {

    private LoadingMode loadingMode;
    /**
     * This value is assigned straight to config.loadingText, so a null here replaces whatever text
     * the base config held.
     */
    private String loadingText;

    public PassShareModel(PassShareReq request, LoadingMode loadingMode, String loadingText) {
        super(PresentManagerV96.class, request);
        this.loadingMode = loadingMode;
        this.loadingText = loadingText;
    }

    @Override
    protected PassShareResult requestData(PresentManagerV96 passShareManager) {
        return passShareManager.passShare(mRequest);
    }

    @Override
    public String getResultCode() {
        // Empty strings stand in for the code and the description until a response is available.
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
