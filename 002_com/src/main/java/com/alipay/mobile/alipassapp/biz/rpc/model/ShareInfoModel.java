/*
 * Fetches share information for one pass id from the pass manager. The id is held in a field, and
 * no request object is given to the base class. The run config is fixed to LoadingMode.UNAWARE
 * with the empty-result flow tip off. The getters read the response as ShareInfoResult and return
 * an empty string before any response exists.
 */
package com.alipay.mobile.alipassapp.biz.rpc.model;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.pass.manager.PassManager;
import com.alipay.kabaoprod.biz.mwallet.pass.result.ShareInfoResult;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

/**
 * 根据passId获取分享信息
 */
public final class ShareInfoModel extends BaseRpcModel {
    private String passId;

    public ShareInfoModel(String passId) {
        super(PassManager.class, null);
        this.passId = passId;
    }

    @Override
    protected Object requestData(Object rpcService) {
        return ((PassManager) rpcService).getShareInfo(passId);
    }

    @Override
    public RpcRunConfig getRpcRunConfig() {
        RpcRunConfig config = super.getRpcRunConfig();
        config.loadingMode = LoadingMode.UNAWARE;
        config.showFlowTipOnEmpty = false;
        return config;
    }

    @Override
    public String getResultCode() {
        return getResponse() == null ? "" : ((ShareInfoResult) getResponse()).resultCode;
    }

    @Override
    public String getResultDesc() {
        return getResponse() == null ? "" : ((ShareInfoResult) getResponse()).resultView;
    }
}
