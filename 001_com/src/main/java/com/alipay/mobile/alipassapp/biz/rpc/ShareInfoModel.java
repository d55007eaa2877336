/*
 * Fetches share info for one pass from PassManager.getShareInfo and returns the ShareInfoResult as
 * is. Like PresentMsgModel, it hands the base a null request and keeps the pass id in its own
 * field. Its run config uses the UNAWARE loading mode with the flow tip off, and the accessors
 * return empty strings until a response exists.
 */
package com.alipay.mobile.alipassapp.biz.rpc;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.pass.manager.PassManager;
import com.alipay.kabaoprod.biz.mwallet.pass.result.ShareInfoResult;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

public final class ShareInfoModel extends BaseRpcModel<PassManager, ShareInfoResult, Object> {

    private String passId;

    public ShareInfoModel(String passId) {
        super(PassManager.class, null);
        this.passId = passId;
    }

    @Override
    protected ShareInfoResult requestData(PassManager passManager) {
        return passManager.getShareInfo(passId);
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
        config.loadingMode = LoadingMode.UNAWARE;
        config.showFlowTipOnEmpty = false;
        return config;
    }
}
