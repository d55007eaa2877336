/*
 * Describes one group pass info RPC. The request given at construction goes to
 * GroupPassManager.queryGroupPassInfo, and the run config inherited from BaseRpcModel has its
 * loading mode and empty-result flow tip replaced by the caller's choices.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.rpc;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.pass.manager.GroupPassManager;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.GroupPassInfoReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.GroupPassInfoResult;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

public final class GroupPassInfoModel extends BaseRpcModel<GroupPassManager, GroupPassInfoResult, GroupPassInfoReq> {
    /**
     * Both fields are public and read at each getRpcRunConfig call rather than copied at
     * construction, so a later assignment changes the next config.
     */
    public LoadingMode loadingMode;
    public boolean showFlowTipOnEmpty;

    public GroupPassInfoModel(GroupPassInfoReq groupPassInfoReq, LoadingMode loadingMode, boolean z) {
        super(GroupPassManager.class, groupPassInfoReq);
        this.loadingMode = loadingMode;
        this.showFlowTipOnEmpty = z;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    protected final GroupPassInfoResult requestData(GroupPassManager obj) {
        // mRequest is the GroupPassInfoReq handed to the super constructor.
        return obj.queryGroupPassInfo(this.mRequest);
    }

    @Override
    public final RpcRunConfig getRpcRunConfig() {
        // Starting from the parent's config keeps its other settings; only these two fields are
        // overwritten.
        RpcRunConfig rpcRunConfig = super.getRpcRunConfig();
        rpcRunConfig.loadingMode = this.loadingMode;
        rpcRunConfig.showFlowTipOnEmpty = this.showFlowTipOnEmpty;
        return rpcRunConfig;
    }
}
