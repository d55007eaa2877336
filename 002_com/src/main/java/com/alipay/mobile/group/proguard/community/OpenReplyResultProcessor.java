/*
 * Decides whether an open-reply RPC response counts as a success for the beehive framework.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobilecommunity.common.service.rpc.resp.OpenReplyResp;

final class OpenReplyResultProcessor extends BaseRpcResultProcessor {
    final RpcResultProcessors host;

    OpenReplyResultProcessor(RpcResultProcessors host) {
        this.host = host;
    }

    @Override
    public final boolean isSuccess(Object obj) {
        OpenReplyResp openReplyResp = (OpenReplyResp) obj;
        // Success needs a non-null response whose resultStatus equals "100" exactly. A null status
        // yields false.
        return openReplyResp != null && "100".equals(openReplyResp.resultStatus);
    }
}
