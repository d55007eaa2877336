/*
 * Queries member card information through CardManager's queryMemberCardInfo and returns a
 * PassInfoResult. The constructor keeps the request with the base class and stores a loading mode
 * and an empty-tip flag, which getRpcRunConfig copies onto the base configuration unchanged. The
 * result code and description are read from the stored response, with empty strings while none
 * exists.
 */
package com.alipay.mobile.alipassapp.biz.rpc;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.card.manager.CardManager;
import com.alipay.kabaoprod.biz.mwallet.card.request.MemberCardRequest;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

/**
 * 查询会员卡信息
 */
public final class MemberCardInfoModel extends BaseRpcModel<CardManager, PassInfoResult, MemberCardRequest> {

    private LoadingMode    loadingMode;
    /**
     * Used as given: unlike CardInfoQueryModel's hideFlowTip, true here turns the empty-result tip
     * on.
     */
    private boolean        showFlowTipOnEmpty;

    public MemberCardInfoModel(MemberCardRequest memberCardRequest, LoadingMode loadingMode, boolean showFlowTipOnEmpty) {
        super(CardManager.class, memberCardRequest);
        this.loadingMode = loadingMode;
        this.showFlowTipOnEmpty = showFlowTipOnEmpty;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * @return 结果码
     */
    public final String getResultCode() {
        // A null response maps to "" so callers can compare codes without checking for null.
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
        // Copied directly, so a caller passing false gets no flow tip on an empty result.
        config.showFlowTipOnEmpty = showFlowTipOnEmpty;
        return config;
    }

    protected final PassInfoResult requestData(CardManager manager) {
        return manager.queryMemberCardInfo(mRequest);
    }
}
