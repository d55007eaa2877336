/*
 * Decides whether a forbidden-reply RPC response is a success by comparing its result status.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobilecommunity.common.service.rpc.resp.ForbiddenReplyResp;

final class ForbiddenReplyResultProcessor extends BaseRpcResultProcessor {
    final RpcResultProcessors host;

    ForbiddenReplyResultProcessor(RpcResultProcessors host) {
        this.host = host;
    }

    @Override
    public final boolean isSuccess(Object obj) {
        ForbiddenReplyResp forbiddenReplyResp = (ForbiddenReplyResp) obj;
        // Example: a response with resultStatus "100" passes. Null, or any other value such as
        // "101", fails, and so does a null response.
        return forbiddenReplyResp != null && "100".equals(forbiddenReplyResp.resultStatus);
    }
}
