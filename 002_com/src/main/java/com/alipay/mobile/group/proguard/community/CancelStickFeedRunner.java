/*
 * Carries out the cancel-stick-feed call when the beehive RPC framework runs it. It takes the
 * request from the first argument and returns the raw response, which a result processor later
 * judges.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobilecommunity.common.service.rpc.CommunityHybridPbRpc;
import com.alipay.mobilecommunity.common.service.rpc.req.CancelStickFeedReq;

public final class CancelStickFeedRunner implements RpcRunnable {
    final RpcResultProcessors host;

    private CancelStickFeedRunner(RpcResultProcessors host) {
        this.host = host;
    }

    public CancelStickFeedRunner(RpcResultProcessors host, byte b) {
        // Delegates to the private constructor with only the host.
        this(host);
    }

    public final Object execute(Object[] args) {
        // args must hold a CancelStickFeedReq at index 0. An empty array throws
        // ArrayIndexOutOfBoundsException, and any other type throws ClassCastException.
        CancelStickFeedReq cancelStickFeedReq = (CancelStickFeedReq) args[0];
        // The proxy is looked up on each call. The response goes back unchecked.
        return ((CommunityHybridPbRpc) MicroServiceUtil.getRpcProxy(CommunityHybridPbRpc.class)).cancelStickFeed(cancelStickFeedReq);
    }
}
