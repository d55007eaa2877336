/*
 * Decides whether a cancel-stick-feed RPC response counts as a success, so the beehive RPC
 * framework can route it to the success or the failure path.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobilecommunity.common.service.rpc.resp.CancelStickFeedResp;

final class CancelStickFeedResultProcessor extends BaseRpcResultProcessor {
    final RpcResultProcessors host;

    CancelStickFeedResultProcessor(RpcResultProcessors host) {
        this.host = host;
    }

    @Override
    public final boolean isSuccess(Object obj) {
        CancelStickFeedResp cancelStickFeedResp = (CancelStickFeedResp) obj;
        // A null response gives false. So does a status that is null or is anything other than the
        // exact string "100".
        return cancelStickFeedResp != null && "100".equals(cancelStickFeedResp.resultStatus);
    }
}
