/*
 * Claims a card that was given as a present, through PresentManager's applyPresentPass. Only the
 * text field of the PassTextHolder request is sent. The raw result is wrapped in a
 * PassInfoResultWrapper, whose result code and description the getters read back, with empty
 * strings when no response exists. Loading is cancelable and the empty-result tip is off.
 */
package com.alipay.mobile.alipassapp.biz.rpc;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.manager.present.PresentManager;
import com.alipay.mobile.alipassapp.biz.request.PassTextHolder;
import com.alipay.mobile.alipassapp.biz.response.PassInfoResultWrapper;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

/**
 * 领取转赠票卡
 */
public final class PresentApplyModel extends BaseRpcModel<PresentManager, PassInfoResultWrapper, PassTextHolder> {

    public PresentApplyModel(PassTextHolder pbreq) {
        super(PresentManager.class, pbreq);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * @return 结果码
     */
    public final String getResultCode() {
        // An empty string stands in for a missing response, so callers need no null check.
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
        // Cancelable loading lets the user dismiss the wait while the claim runs.
        config.loadingMode = LoadingMode.CANCELABLE_LOADING;
        config.showFlowTipOnEmpty = false;
        return config;
    }

    protected final PassInfoResultWrapper requestData(PresentManager manager) {
        // mRequest.text is read without a null check, so the request given to the constructor must
        // not be null.
        return new PassInfoResultWrapper(manager.applyPresentPass(mRequest.text));
    }
}
