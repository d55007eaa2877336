/*
 * Decides whether a reply RPC response is a success by checking its result status.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobilecommunity.common.service.rpc.resp.ReplyResp;

final class ReplyResultProcessor extends BaseRpcResultProcessor {
    final RpcResultProcessors host;

    ReplyResultProcessor(RpcResultProcessors host) {
        this.host = host;
    }

    @Override
    public final boolean isSuccess(Object obj) {
        ReplyResp replyResp = (ReplyResp) obj;
        // Only a non-null response with resultStatus equal to "100" passes; anything else,
        // including a null status, fails.
        return replyResp != null && "100".equals(replyResp.resultStatus);
    }
}
