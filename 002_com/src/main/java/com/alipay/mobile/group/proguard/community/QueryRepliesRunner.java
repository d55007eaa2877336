/*
 * Performs the query-replies RPC when the beehive framework executes it. The QueryRepliesReq comes
 * from the first argument, and the response is returned unchecked for later processing.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobilecommunity.common.service.rpc.CommunityHybridPbRpc;
import com.alipay.mobilecommunity.common.service.rpc.req.QueryRepliesReq;

public final class QueryRepliesRunner implements RpcRunnable {
    final RpcResultProcessors host;

    private QueryRepliesRunner(RpcResultProcessors host) {
        this.host = host;
    }

    public QueryRepliesRunner(RpcResultProcessors host, byte b) {
        // Delegates to the private constructor with only the host.
        this(host);
    }

    public final Object execute(Object[] args) {
        // Index 0 must hold a QueryRepliesReq, or the array access or the cast throws.
        QueryRepliesReq queryRepliesReq = (QueryRepliesReq) args[0];
        // The proxy is obtained fresh on each call.
        return ((CommunityHybridPbRpc) MicroServiceUtil.getRpcProxy(CommunityHybridPbRpc.class)).queryReplies(queryRepliesReq);
    }
}
