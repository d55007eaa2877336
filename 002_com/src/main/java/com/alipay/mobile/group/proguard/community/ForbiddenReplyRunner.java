/*
 * Performs the forbidden-reply RPC for the beehive framework. It takes the ForbiddenReplyReq from
 * the first argument and returns the raw response for the result processor to judge.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobilecommunity.common.service.rpc.CommunityHybridPbRpc;
import com.alipay.mobilecommunity.common.service.rpc.req.ForbiddenReplyReq;

public final class ForbiddenReplyRunner implements RpcRunnable {
    final RpcResultProcessors host;

    private ForbiddenReplyRunner(RpcResultProcessors host) {
        this.host = host;
    }

    public ForbiddenReplyRunner(RpcResultProcessors host, byte b) {
        // Delegates to the private constructor with only the host.
        this(host);
    }

    public final Object execute(Object[] args) {
        // args must hold a ForbiddenReplyReq at index 0. Otherwise ArrayIndexOutOfBoundsException
        // or ClassCastException is thrown.
        ForbiddenReplyReq forbiddenReplyReq = (ForbiddenReplyReq) args[0];
        // The proxy is looked up on every call, and the response is returned without inspection.
        return ((CommunityHybridPbRpc) MicroServiceUtil.getRpcProxy(CommunityHybridPbRpc.class)).forbiddenReply(forbiddenReplyReq);
    }
}
