/*
 * RPC work unit that casts its argument to DeleteRewardReq and returns the result of deleteReward,
 * using the protobuf proxy kept for the owning CommunityRpcManager.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobilecommunity.common.service.rpc.req.DeleteRewardReq;
import com.alipay.mobile.group.util.RpcRunnableAdapter;

public final class DeleteRewardTask extends RpcRunnableAdapter {
    final CommunityRpcManager owner;

    public DeleteRewardTask(CommunityRpcManager communityRpcManager) {
        this.owner = communityRpcManager;
    }

    @Override
    public final Object runWith(Object obj) {
        DeleteRewardReq deleteRewardReq = (DeleteRewardReq) obj;
        // Runs deleteReward through the proxy returned by CommunityRpcManager.ensurePbRpc for the
        // owning manager.
        return CommunityRpcManager.ensurePbRpc(this.owner).deleteReward(deleteRewardReq);
    }
}
