/*
 * Creates a member card through CardManager's createCard, wrapped as an RPC model built from a
 * MemberCardRequest. Its configuration is fixed: silent loading, and no flow tip on an empty
 * result. The result code and description come from the stored CreateCardResult and are empty
 * strings while no response is held.
 */
package com.alipay.mobile.alipassapp.biz.rpc;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.card.manager.CardManager;
import com.alipay.kabaoprod.biz.mwallet.card.request.MemberCardRequest;
import com.alipay.kabaoprod.biz.mwallet.card.result.CreateCardResult;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

/**
 * 创建会员卡
 */
public final class MemberCardCreateModel extends BaseRpcModel<CardManager, CreateCardResult, MemberCardRequest> {

    public MemberCardCreateModel(MemberCardRequest memberCardRequest) {
        super(CardManager.class, memberCardRequest);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * @return 结果码
     */
    public final String getResultCode() {
        // Returns "" rather than dereferencing a null response.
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
        // Neither a loading indicator nor an empty-result tip is requested for card creation.
        config.loadingMode = LoadingMode.SILENT;
        config.showFlowTipOnEmpty = false;
        return config;
    }

    protected final CreateCardResult requestData(CardManager manager) {
        return manager.createCard(mRequest);
    }
}
