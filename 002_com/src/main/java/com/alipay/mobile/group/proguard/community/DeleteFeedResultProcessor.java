/*
 * Decides whether a delete-feed RPC response counts as a success for the beehive framework.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobilecommunity.common.service.rpc.resp.DeletFeedResp;

final class DeleteFeedResultProcessor extends BaseRpcResultProcessor {
    final RpcResultProcessors host;

    DeleteFeedResultProcessor(RpcResultProcessors host) {
        this.host = host;
    }

    @Override
    public final boolean isSuccess(Object obj) {
        DeletFeedResp deletFeedResp = (DeletFeedResp) obj;
        // A null response or a status other than exactly "100" yields false. Comparing from the
        // literal side avoids a NullPointerException on a null status.
        return deletFeedResp != null && "100".equals(deletFeedResp.resultStatus);
    }
}
