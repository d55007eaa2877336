/*
 * Queries the simplified pass list through the V95 pass manager. Unlike the other models here, the
 * caller chooses both the loading mode and whether the empty-result flow tip shows. Both are
 * copied into the run config each time getRpcRunConfig is called. The result getters cast the
 * response to SimplePassListResult and return an empty string when no response is held.
 */
package com.alipay.mobile.alipassapp.biz.rpc.model;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.pass.manager.PassManagerV95;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.SimplePassListReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.SimplePassListResult;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

/**
 * 查询卡包凭证列表接口
 */
public final class SimplePassListModel extends BaseRpcModel {
    private LoadingMode loadingMode;
    private boolean flowTipOnEmpty;

    public SimplePassListModel(SimplePassListReq req, LoadingMode loadingMode, boolean flowTipOnEmpty) {
        super(PassManagerV95.class, req);
        this.loadingMode = loadingMode;
        this.flowTipOnEmpty = flowTipOnEmpty;
    }

    @Override
    protected Object requestData(Object rpcService) {
        return ((PassManagerV95) rpcService).querySimplePassList((SimplePassListReq) mRequest);
    }

    @Override
    public RpcRunConfig getRpcRunConfig() {
        RpcRunConfig config = super.getRpcRunConfig();
        config.loadingMode = loadingMode;
        config.showFlowTipOnEmpty = flowTipOnEmpty;
        return config;
    }

    @Override
    public String getResultCode() {
        // The empty string appears only when there is no response at all. A present response can
        // still carry a null resultCode, which is returned as is.
        return getResponse() == null ? "" : ((SimplePassListResult) getResponse()).resultCode;
    }

    @Override
    public String getResultDesc() {
        return getResponse() == null ? "" : ((SimplePassListResult) getResponse()).resultView;
    }
}
