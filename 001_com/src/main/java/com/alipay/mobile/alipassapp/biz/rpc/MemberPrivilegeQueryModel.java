/*
 * Queries member privileges through PassManagerV95's queryMemberPrivilege, wrapped as an RPC model
 * built from a MemberPrivilegeRequest. The configuration is fixed in getRpcRunConfig to title-bar
 * loading with the empty-result flow tip shown. The result code and description are taken from the
 * stored MemberPrivilegeResult and default to empty strings when no response is held.
 */
package com.alipay.mobile.alipassapp.biz.rpc;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.pass.manager.PassManagerV95;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.MemberPrivilegeRequest;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.MemberPrivilegeResult;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

/**
 * 查询会员权益
 */
public final class MemberPrivilegeQueryModel extends BaseRpcModel<PassManagerV95, MemberPrivilegeResult, MemberPrivilegeRequest> {

    public MemberPrivilegeQueryModel(MemberPrivilegeRequest memberPrivilegeRequest) {
        super(PassManagerV95.class, memberPrivilegeRequest);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * @return 结果码
     */
    public final String getResultCode() {
        // No response yet gives "" instead of a null dereference.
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
        // Hard-coded, so every caller gets title-bar loading and the empty tip.
        config.loadingMode = LoadingMode.TITLEBAR_LOADING;
        config.showFlowTipOnEmpty = true;
        return config;
    }

    protected final MemberPrivilegeResult requestData(PassManagerV95 manager) {
        return manager.queryMemberPrivilege(mRequest);
    }
}
