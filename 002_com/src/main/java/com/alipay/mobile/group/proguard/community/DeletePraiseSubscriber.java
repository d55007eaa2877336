/*
 * Receives the outcome of a delete-praise RPC and relays it. Each success or failure response is
 * cast to DeletePraiseResp and handed to the RpcSubscriber base first, then to the stored
 * RpcCallback2.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.DeletePraiseResp;

public final class DeletePraiseSubscriber extends RpcSubscriber {
    final RpcCallback2 callback;
    final CommunityRpcManager owner;

    public DeletePraiseSubscriber(CommunityRpcManager communityRpcManager, RpcCallback2 rpcCallback2) {
        this.owner = communityRpcManager;
        this.callback = rpcCallback2;
    }

    @Override
    protected final void onException(Exception exception, RpcTask rpcTask) {
        super.onException(exception, rpcTask);
    }

    @Override
    protected final void onFail(Object obj) {
        DeletePraiseResp deletePraiseResp = (DeletePraiseResp) obj;
        // Base handling runs before the callback sees the response.
        super.onFail(deletePraiseResp);
        this.callback.onFail(deletePraiseResp);
    }

    @Override
    protected final void onSuccess(Object obj) {
        DeletePraiseResp deletePraiseResp = (DeletePraiseResp) obj;
        super.onSuccess(deletePraiseResp);
        this.callback.onSuccess(deletePraiseResp);
    }
}
