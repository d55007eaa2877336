/*
 * Makes the join-community call for RpcRunner by casting the request to JoinCommunityReq and
 * calling the static CommunityFeedModel.hybridRpc proxy.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.group.util.RpcRunnableAdapter;
import com.alipay.mobilecommunity.common.service.rpc.req.JoinCommunityReq;

/**
 * 加入圈子 Task
 */

public final class JoinCommunityTask extends RpcRunnableAdapter {
    final CommunityFeedModel model;

    public JoinCommunityTask(CommunityFeedModel communityFeedModel) {
        this.model = communityFeedModel;
    }

    @Override
    public final Object runWith(Object request) {
        // Calls through the static proxy, so getHybridRpc must have run before this task starts.
        return CommunityFeedModel.hybridRpc.joinCommunity((JoinCommunityReq) request);
    }
}
