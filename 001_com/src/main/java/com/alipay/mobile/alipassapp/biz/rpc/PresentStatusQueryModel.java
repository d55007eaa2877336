/*
 * Queries the status of a card given as a present, through PresentManager's
 * queryPresentPassStatus. The request is held as a PassStatusQueryRequestCopy and is cast to
 * PassStatusQueryReq when sent. The raw answer is wrapped in a PassStatusResultCopy, from which
 * the result code and description are read, or empty strings while no response is held. The
 * configuration fixes cancelable loading with the empty-result tip disabled.
 */
package com.alipay.mobile.alipassapp.biz.rpc;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.manager.present.PresentManager;
import com.alipay.kabaoprod.biz.mwallet.pass.request.PassStatusQueryReq;
import com.alipay.mobile.alipassapp.biz.request.PassStatusQueryRequestCopy;
import com.alipay.mobile.alipassapp.biz.response.PassStatusResultCopy;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

/**
 * 查询票卡状态
 */
public final class PresentStatusQueryModel extends BaseRpcModel<PresentManager, PassStatusResultCopy, PassStatusQueryRequestCopy> {

    public PresentStatusQueryModel(PassStatusQueryRequestCopy pbreq) {
        super(PresentManager.class, pbreq);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * @return 结果码
     */
    public final String getResultCode() {
        // Returns "" when no response exists, rather than dereferencing null.
        if (getResponse() == null) {
            return "";
        }
        return getResponse().resultCode;
    }

    /**
     * @return 结果描述
     */
    public final String getResultDesc() {
        if (getResponse() == null) {
            return "";
        }
        return getResponse().resultView;
    }

    /**
     * @return RPC 运行配置
     */
    @Override
    public final RpcRunConfig getRpcRunConfig() {
        RpcRunConfig config = super.getRpcRunConfig();
        // Cancelable loading with no empty-state tip, the same as PresentApplyModel.
        config.loadingMode = LoadingMode.CANCELABLE_LOADING;
        config.showFlowTipOnEmpty = false;
        return config;
    }

    protected final PassStatusResultCopy requestData(PresentManager manager) {
        // The cast succeeds only if the held request is a PassStatusQueryReq at run time;
        // otherwise a ClassCastException is thrown before any call is made.
        return new PassStatusResultCopy(manager.queryPresentPassStatus((PassStatusQueryReq) mRequest));
    }
}
