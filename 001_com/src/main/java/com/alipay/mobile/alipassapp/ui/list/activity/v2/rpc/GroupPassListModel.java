/*
 * Describes one group pass list RPC. The request given at construction goes to
 * GroupPassManager.queryGroupPassList, and the run config inherited from BaseRpcModel has its
 * loading mode and empty-result flow tip replaced by the caller's choices.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.rpc;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.pass.manager.GroupPassManager;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.GroupPassListReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.GroupPassListResult;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

public final class GroupPassListModel extends BaseRpcModel<GroupPassManager, GroupPassListResult, GroupPassListReq> {
    /**
     * Both fields are public and read at each getRpcRunConfig call rather than copied at
     * construction, so a later assignment changes the next config.
     */
    public LoadingMode loadingMode;
    public boolean showFlowTipOnEmpty;

    public GroupPassListModel(GroupPassListReq groupPassListReq, LoadingMode loadingMode, boolean z) {
        super(GroupPassManager.class, groupPassListReq);
        this.loadingMode = loadingMode;
        this.showFlowTipOnEmpty = z;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    protected final GroupPassListResult requestData(GroupPassManager obj) {
        // mRequest is the GroupPassListReq handed to the super constructor.
        return obj.queryGroupPassList(this.mRequest);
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
