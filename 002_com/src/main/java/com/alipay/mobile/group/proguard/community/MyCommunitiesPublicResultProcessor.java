/*
 * Public result check for a my-communities query, usable outside this package: a
 * QueryMyCommunitiesResp counts as success only when it is non-null and its resultStatus equals
 * "100".
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryMyCommunitiesResp;

/**
 * 使用resultStatus判断接口是否成功
 */
public final class MyCommunitiesPublicResultProcessor extends BaseRpcResultProcessor {
    final JoinedCommunitiesLoader owner;

    public MyCommunitiesPublicResultProcessor(JoinedCommunitiesLoader owner) {
        this.owner = owner;
    }

    @Override
    public final boolean isSuccess(Object object) {
        boolean result = false;
        QueryMyCommunitiesResp joinCommunityResp = (QueryMyCommunitiesResp) object;
        // A null response, a null status or any other status gives false.
        if (joinCommunityResp != null
                && "100".equals(joinCommunityResp.resultStatus)) {
            result = true;
        } else {
            result = false;
            joinCommunityResp = null;
        }
        return result;
    }

}
