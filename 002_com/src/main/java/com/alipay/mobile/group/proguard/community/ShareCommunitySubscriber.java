/*
 * Relays the outcome of a share-community RPC to an RpcCallback2, running the base RpcSubscriber
 * handling first for each exception, failure and success.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.ShareCommunityResp;

final class ShareCommunitySubscriber extends RpcSubscriber  {
    final RpcCallback2 callback;

    /**
     * Built without an activity, so the base class is created through its no-argument constructor.
     */
    ShareCommunitySubscriber(RpcCallback2 callback) {
        this.callback = callback;
    }
    
    @Override
    protected final void onException(Exception exception, RpcTask rpcTask) {
        // Every exception, overflow or not, gets the base handling here.
        super.onException(exception, rpcTask);
        callback.onException(exception, rpcTask);
    }

    @Override
    protected final void onFail(Object object) {
        ShareCommunityResp response = (ShareCommunityResp) object;
        super.onFail(response);
        callback.onFail(response);
    }

    @Override
    protected final void onSuccess(Object object) {
        ShareCommunityResp response = (ShareCommunityResp) object;
        super.onSuccess(response);
        callback.onSuccess(response);
    }

}
