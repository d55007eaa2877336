/*
 * Decides whether a feed-detail query response counts as a success for the beehive framework.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryFeedDetailInfoResp;

final class QueryFeedDetailInfoResultProcessor extends BaseRpcResultProcessor {
    final RpcResultProcessors host;

    QueryFeedDetailInfoResultProcessor(RpcResultProcessors host) {
        this.host = host;
    }

    @Override
    public final boolean isSuccess(Object obj) {
        QueryFeedDetailInfoResp queryFeedDetailInfoResp = (QueryFeedDetailInfoResp) obj;
        // A null response fails, and so does any resultStatus other than "100", including null.
        // Because the literal is compared first, a null status cannot throw.
        return queryFeedDetailInfoResp != null && "100".equals(queryFeedDetailInfoResp.resultStatus);
    }
}
