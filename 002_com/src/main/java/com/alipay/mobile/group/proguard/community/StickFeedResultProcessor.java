/*
 * Decides whether a stick-feed RPC response counts as a success for the beehive framework.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobilecommunity.common.service.rpc.resp.StickFeedResp;

final class StickFeedResultProcessor extends BaseRpcResultProcessor {
    final RpcResultProcessors host;

    StickFeedResultProcessor(RpcResultProcessors host) {
        this.host = host;
    }

    @Override
    public final boolean isSuccess(Object obj) {
        StickFeedResp stickFeedResp = (StickFeedResp) obj;
        // A null response fails, and so does a resultStatus other than exactly "100". A null
        // status gives false rather than throwing.
        return stickFeedResp != null && "100".equals(stickFeedResp.resultStatus);
    }
}
