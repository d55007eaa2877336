/*
 * Queries message-related pass info from PassManager and wraps the raw reply in
 * MsgPassInfoResultCopy, whose resultCode and resultView back the code and description accessors.
 * The run config uses a cancelable loading indicator and turns off the flow tip on empty results,
 * keeping whatever loading text the base config supplies.
 */
package com.alipay.mobile.alipassapp.biz.rpc;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.pass.manager.PassManager;
import com.alipay.kabaoprod.biz.mwallet.pass.request.PassInfoQueryReq;
import com.alipay.mobile.alipassapp.biz.request.PassInfoQueryRequestCopy;
import com.alipay.mobile.alipassapp.biz.response.MsgPassInfoResultCopy;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

public final class MsgPassInfoModel extends BaseRpcModel<PassManager, MsgPassInfoResultCopy, PassInfoQueryRequestCopy> {

    public MsgPassInfoModel(PassInfoQueryRequestCopy request) {
        super(PassManager.class, request);
    }

    @Override
    protected MsgPassInfoResultCopy requestData(PassManager passManager) {
        // The request is held as the copy type but handed to the manager cast to PassInfoQueryReq,
        // so the copy type must be assignable to it or the cast throws ClassCastException.
        return new MsgPassInfoResultCopy(passManager.queryMsgPassInfo((PassInfoQueryReq) mRequest));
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
        config.loadingMode = LoadingMode.CANCELABLE_LOADING;
        config.showFlowTipOnEmpty = false;
        return config;
    }
}
