/*
 * RPC work unit that casts its argument to DeletePraiseReq and returns the result of deletePraise,
 * using the protobuf proxy kept for the owning CommunityRpcManager.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobilecommunity.common.service.rpc.req.DeletePraiseReq;
import com.alipay.mobile.group.util.RpcRunnableAdapter;

public final class DeletePraiseTask extends RpcRunnableAdapter {
    final CommunityRpcManager owner;

    public DeletePraiseTask(CommunityRpcManager communityRpcManager) {
        this.owner = communityRpcManager;
    }

    @Override
    public final Object runWith(Object obj) {
        DeletePraiseReq deletePraiseReq = (DeletePraiseReq) obj;
        // Runs deletePraise through the proxy returned by CommunityRpcManager.ensurePbRpc for the
        // owning manager.
        return CommunityRpcManager.ensurePbRpc(this.owner).deletePraise(deletePraiseReq);
    }
}
