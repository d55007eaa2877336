/*
 * Performs the delete-feed RPC when the beehive framework executes it. The DeletFeedReq comes from
 * the first argument, and the unchecked response is returned for a result processor to judge.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobilecommunity.common.service.rpc.CommunityHybridPbRpc;
import com.alipay.mobilecommunity.common.service.rpc.req.DeletFeedReq;

public final class DeleteFeedRunner implements RpcRunnable {
    final RpcResultProcessors host;

    private DeleteFeedRunner(RpcResultProcessors host) {
        this.host = host;
    }

    public DeleteFeedRunner(RpcResultProcessors host, byte b) {
        // Delegates to the private constructor with only the host.
        this(host);
    }

    public final Object execute(Object[] args) {
        // args[0] must be a DeletFeedReq. An empty array or a wrong type throws before any call is
        // made.
        DeletFeedReq deletFeedReq = (DeletFeedReq) args[0];
        // The proxy is obtained fresh on each execution.
        return ((CommunityHybridPbRpc) MicroServiceUtil.getRpcProxy(CommunityHybridPbRpc.class)).deleteFeed(deletFeedReq);
    }
}
