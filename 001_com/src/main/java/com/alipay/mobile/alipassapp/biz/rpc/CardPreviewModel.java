/*
 * Previews a card through PassManagerV95's previewCardInfo and wraps the call as an RPC model. It
 * returns the same CardInfoResult type as the card-info query. Only the request is configurable,
 * because getRpcRunConfig fixes title-bar loading with the empty-result flow tip on. The result
 * code and description are read from the stored response, or are empty strings when there is none.
 */
package com.alipay.mobile.alipassapp.biz.rpc;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.pass.manager.PassManagerV95;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoResult;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardPreviewRequest;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

/**
 * 预览票卡
 */
public final class CardPreviewModel extends BaseRpcModel<PassManagerV95, CardInfoResult, CardPreviewRequest> {

    public CardPreviewModel(CardPreviewRequest cardPreviewRequest) {
        super(PassManagerV95.class, cardPreviewRequest);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * @return 结果码
     */
    public final String getResultCode() {
        // Empty string instead of null when no response is held, so callers need no null check.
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
        // Fixed here rather than passed in, unlike the card-info model, so every preview shows the
        // same loading style.
        config.loadingMode = LoadingMode.TITLEBAR_LOADING;
        config.showFlowTipOnEmpty = true;
        return config;
    }

    protected final CardInfoResult requestData(PassManagerV95 manager) {
        return manager.previewCardInfo(mRequest);
    }
}
