/*
 * Decides whether a community-members query response is a success by checking its result status.
 * Unlike the sibling processors here, it is public and is built around a RunnerHolder rather than
 * an RpcResultProcessors host.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryCommunityMembersResp;

public final class QueryCommunityMembersResultProcessor extends BaseRpcResultProcessor {
    /**
     * Holds the shared RunnerHolder passed in at construction.
     */
    final RunnerHolder holder;

    public QueryCommunityMembersResultProcessor(RunnerHolder runnerHolder) {
        this.holder = runnerHolder;
    }

    @Override
    public final boolean isSuccess(Object obj) {
        QueryCommunityMembersResp queryCommunityMembersResp = (QueryCommunityMembersResp) obj;
        // Only a non-null response whose resultStatus is exactly "100" passes; null or any other
        // status fails.
        return queryCommunityMembersResp != null && "100".equals(queryCommunityMembersResp.resultStatus);
    }
}
