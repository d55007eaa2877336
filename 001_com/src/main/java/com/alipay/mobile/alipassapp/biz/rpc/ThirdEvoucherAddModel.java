/*
 * Adds a card from a preview through ThirdEvoucherCreateManager's addAlipassByPreview, wrapped as
 * an RPC model. The request is held as a PassAddRequestCopy and cast to PassAddReq when sent, and
 * the raw result is wrapped in a PassInfoResultCopy. The caller supplies only the loading text,
 * while cancelable loading and the disabled empty-result tip are fixed in getRpcRunConfig. The
 * result code and description come from the wrapper, or are empty strings with no response.
 */
package com.alipay.mobile.alipassapp.biz.rpc;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.pass.manager.ThirdEvoucherCreateManager;
import com.alipay.kabaoprod.biz.mwallet.pass.request.PassAddReq;
import com.alipay.mobile.alipassapp.biz.request.PassAddRequestCopy;
import com.alipay.mobile.alipassapp.biz.response.PassInfoResultCopy;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

public final class ThirdEvoucherAddModel extends BaseRpcModel<ThirdEvoucherCreateManager, PassInfoResultCopy, PassAddRequestCopy> {
    /**
     * Shown with the cancelable loading indicator; it is applied only in getRpcRunConfig.
     */
    private String loadingText;

    public ThirdEvoucherAddModel(PassAddRequestCopy pbreq, String loadingText) {
        super(ThirdEvoucherCreateManager.class, pbreq);
        this.loadingText = loadingText;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * @return 结果码
     */
    public final String getResultCode() {
        // A null response maps to "" so callers can compare codes without a null check.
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
        config.loadingMode = LoadingMode.CANCELABLE_LOADING;
        config.loadingText = loadingText;
        config.showFlowTipOnEmpty = false;
        return config;
    }

    protected final PassInfoResultCopy requestData(ThirdEvoucherCreateManager manager) {
        // The held request must be a PassAddReq at run time, or the cast throws ClassCastException
        // before the call is made.
        return new PassInfoResultCopy(manager.addAlipassByPreview((PassAddReq) mRequest));
    }
}
