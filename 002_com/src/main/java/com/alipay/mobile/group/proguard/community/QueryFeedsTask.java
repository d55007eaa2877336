/*
 * Runs the feed query: runWith casts its argument to QueryFeedsReq and returns the response of
 * queryFeeds on the CommunityHybridPbRpc proxy supplied at construction.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobilecommunity.common.service.rpc.CommunityHybridPbRpc;
import com.alipay.mobilecommunity.common.service.rpc.req.QueryFeedsReq;

final class QueryFeedsTask extends com.alipay.mobile.group.util.RpcRunnableAdapter {
    final CommunityHybridPbRpc rpc;

    QueryFeedsTask(CommunityHybridPbRpc rpc) {
        this.rpc = rpc;
    }
    
    @Override
    public final Object runWith(Object object) {
        QueryFeedsReq req = (QueryFeedsReq) object;
        return rpc.queryFeeds(req);
    }

}
