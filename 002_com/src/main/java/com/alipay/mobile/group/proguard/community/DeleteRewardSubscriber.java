/*
 * Receives the outcome of a delete-reward RPC and relays it. Each success or failure response is
 * cast to DeleteRewardResp and handed to the RpcSubscriber base first, then to the stored
 * RpcCallback2.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.DeleteRewardResp;

public final class DeleteRewardSubscriber extends RpcSubscriber {
    final RpcCallback2 callback;
    final CommunityRpcManager owner;

    public DeleteRewardSubscriber(CommunityRpcManager communityRpcManager, RpcCallback2 rpcCallback2) {
        this.owner = communityRpcManager;
        this.callback = rpcCallback2;
    }

    @Override
    protected final void onException(Exception exception, RpcTask rpcTask) {
        super.onException(exception, rpcTask);
    }

    @Override
    protected final void onFail(Object obj) {
        DeleteRewardResp deleteRewardResp = (DeleteRewardResp) obj;
        // Base handling runs before the callback sees the response.
        super.onFail(deleteRewardResp);
        this.callback.onFail(deleteRewardResp);
    }

    @Override
    protected final void onSuccess(Object obj) {
        DeleteRewardResp deleteRewardResp = (DeleteRewardResp) obj;
        super.onSuccess(deleteRewardResp);
        this.callback.onSuccess(deleteRewardResp);
    }
}
