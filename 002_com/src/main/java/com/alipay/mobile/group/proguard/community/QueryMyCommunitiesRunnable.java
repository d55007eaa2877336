/*
 * Performs the my-communities RPC for JoinedCommunitiesLoader's RpcRunner, fetching the
 * CommunityHybridPbRpc proxy through MicroServiceUtil on each call and returning its
 * queryMyCommunities response.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobilecommunity.common.service.rpc.CommunityHybridPbRpc;
import com.alipay.mobilecommunity.common.service.rpc.req.QueryMyCommunitiesReq;

public final class QueryMyCommunitiesRunnable implements RpcRunnable {
    final JoinedCommunitiesLoader owner;

    private QueryMyCommunitiesRunnable(JoinedCommunitiesLoader owner) {
        this.owner = owner;
    }

    /** Constructor for public usage; the byte parameter only tells it apart from the private one */
    public QueryMyCommunitiesRunnable(JoinedCommunitiesLoader owner, byte b1) {
        this(owner);
    }

    @Override
    public final Object execute(Object[] params) {
        // Expects a QueryMyCommunitiesReq in the first slot; an empty array throws
        // ArrayIndexOutOfBoundsException and another type throws ClassCastException.
        QueryMyCommunitiesReq request = (QueryMyCommunitiesReq) params[0];
        return ((CommunityHybridPbRpc) MicroServiceUtil.getRpcProxy(CommunityHybridPbRpc.class))
                .queryMyCommunities(request);
    }

}
