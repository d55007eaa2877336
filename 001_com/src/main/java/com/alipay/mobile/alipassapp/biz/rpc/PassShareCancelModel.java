/*
 * Cancels sharing of a card through PresentManagerV96's cancelShare, wrapped as an RPC model built
 * from a PassShareCancelReq. The caller supplies the loading mode and loading text, which
 * getRpcRunConfig lays over the base configuration while always disabling the empty-result flow
 * tip. The result code and description come from the stored PassShareCancelResult, or are empty
 * strings while none exists.
 */
package com.alipay.mobile.alipassapp.biz.rpc;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.manager.present.PresentManagerV96;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareCancelReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareCancelResult;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

/**
 * 取消分享票卡
 */
public final class PassShareCancelModel extends BaseRpcModel<PresentManagerV96, PassShareCancelResult, PassShareCancelReq> {

    /**
     * Both set once in the constructor and read only when the run configuration is built.
     */
    private LoadingMode loadingMode;
    private String      loadingText;

    public PassShareCancelModel(PassShareCancelReq passShareCancelReq, LoadingMode loadingMode, String loadingText) {
        super(PresentManagerV96.class, passShareCancelReq);
        this.loadingMode = loadingMode;
        this.loadingText = loadingText;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * @return 结果码
     */
    public final String getResultCode() {
        // A null response gives "" rather than throwing, so codes can be compared directly.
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
        config.loadingMode = loadingMode;
        // The caller's text is passed through as is, together with the loading mode above.
        config.loadingText = loadingText;
        config.showFlowTipOnEmpty = false;
        return config;
    }

    protected final PassShareCancelResult requestData(PresentManagerV96 manager) {
        return manager.cancelShare(mRequest);
    }
}
