/*
 * Performs the feed-detail query RPC for the beehive framework. It casts the first argument to a
 * QueryFeedDetailInfoReq and returns the proxy's raw response, which the matching result processor
 * then judges.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobilecommunity.common.service.rpc.CommunityHybridPbRpc;
import com.alipay.mobilecommunity.common.service.rpc.req.QueryFeedDetailInfoReq;

public final class QueryFeedDetailInfoRunner implements RpcRunnable {
    final RpcResultProcessors host;

    private QueryFeedDetailInfoRunner(RpcResultProcessors host) {
        this.host = host;
    }

    public QueryFeedDetailInfoRunner(RpcResultProcessors host, byte b) {
        // Delegates to the private constructor with only the host.
        this(host);
    }

    public final Object execute(Object[] args) {
        // args[0] must be a QueryFeedDetailInfoReq. An empty array throws
        // ArrayIndexOutOfBoundsException, and any other type throws ClassCastException.
        QueryFeedDetailInfoReq queryFeedDetailInfoReq = (QueryFeedDetailInfoReq) args[0];
        // The proxy is looked up again on every execution, and the response is not inspected here.
        return ((CommunityHybridPbRpc) MicroServiceUtil.getRpcProxy(CommunityHybridPbRpc.class)).queryFeedDetailInfo(queryFeedDetailInfoReq);
    }
}
