/*
 * Queries the details of one card through PassManagerV95's queryCardInfo, wrapped as an RPC model.
 * The constructor stores the request with the base class and keeps two display settings that
 * getRpcRunConfig later overlays on the base configuration. The result code and description come
 * from the stored CardInfoResult and fall back to empty strings while no response exists.
 */
package com.alipay.mobile.alipassapp.biz.rpc;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.pass.manager.PassManagerV95;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoRequest;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoResult;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

/**
 * 查询票卡详细信息
 */
public final class CardInfoQueryModel extends BaseRpcModel<PassManagerV95, CardInfoResult, CardInfoRequest> {

    private LoadingMode loadingMode;
    /**
     * Inverted meaning compared with the configuration field: true suppresses the empty-result
     * flow tip.
     */
    private boolean     hideFlowTip;

    public CardInfoQueryModel(CardInfoRequest cardInfoRequest, LoadingMode loadingMode, boolean hideFlowTip) {
        super(PassManagerV95.class, cardInfoRequest);
        this.loadingMode = loadingMode;
        this.hideFlowTip = hideFlowTip;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * @return 结果码
     */
    public final String getResultCode() {
        if (getResponse() == null) {
            return "";
        }
        return getResponse().resultCode;
    }

    /**
     * @return 结果描述
     */
    public final String getResultDesc() {
        // A null response yields "" instead of throwing, matching getResultCode.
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
        // The flag is negated: hideFlowTip true gives showFlowTipOnEmpty false, and false gives
        // true.
        config.showFlowTipOnEmpty = !hideFlowTip;
        return config;
    }

    protected final CardInfoResult requestData(PassManagerV95 manager) {
        return manager.queryCardInfo(mRequest);
    }
}
