/*
 * Runs the query-community call by casting the request to QueryCommunityReq and sending it through
 * the static CommunityFeedModel.hybridRpc proxy, rather than through the stored service.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobilecommunity.common.service.rpc.req.QueryCommunityReq;

final class QueryCommunityTask extends com.alipay.mobile.group.util.RpcRunnableAdapter {
    final CommunityFeedModel service;

    QueryCommunityTask(CommunityFeedModel service) {
        this.service = service;
    }
    
    @Override
    public final Object runWith(Object object) {
        QueryCommunityReq req = (QueryCommunityReq) object;
        return CommunityFeedModel.hybridRpc.queryCommunityInfo(req);
    }

}
