/*
 * Performs the reply RPC for the beehive framework. It takes the ReplyReq from the first argument
 * and returns the raw response for the result processor to judge.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobilecommunity.common.service.rpc.CommunityHybridPbRpc;
import com.alipay.mobilecommunity.common.service.rpc.req.ReplyReq;

public final class ReplyRunner implements RpcRunnable {
    final RpcResultProcessors host;

    private ReplyRunner(RpcResultProcessors host) {
        this.host = host;
    }

    public ReplyRunner(RpcResultProcessors host, byte b) {
        // Delegates to the private constructor with only the host.
        this(host);
    }

    public final Object execute(Object[] args) {
        // args must hold a ReplyReq at index 0, or an exception is thrown before any call is made.
        ReplyReq replyReq = (ReplyReq) args[0];
        // The proxy is looked up on each call.
        return ((CommunityHybridPbRpc) MicroServiceUtil.getRpcProxy(CommunityHybridPbRpc.class)).reply(replyReq);
    }
}
