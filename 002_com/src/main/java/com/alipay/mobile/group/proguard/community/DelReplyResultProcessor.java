/*
 * Decides whether a delete-reply RPC response is a success by checking its result status.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobilecommunity.common.service.rpc.resp.DelReplyResp;

final class DelReplyResultProcessor extends BaseRpcResultProcessor {
    final RpcResultProcessors host;

    DelReplyResultProcessor(RpcResultProcessors host) {
        this.host = host;
    }

    @Override
    public final boolean isSuccess(Object obj) {
        DelReplyResp delReplyResp = (DelReplyResp) obj;
        // Success requires a non-null response whose resultStatus equals "100" exactly. A null
        // status gives false without throwing.
        return delReplyResp != null && "100".equals(delReplyResp.resultStatus);
    }
}
