/*
 * Result check that JoinedCommunitiesLoader joins to its RpcRunner: a my-communities response
 * succeeds only when it is non-null and its resultStatus equals "100".
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryMyCommunitiesResp;

final class MyCommunitiesResultProcessor extends BaseRpcResultProcessor {
    final JoinedCommunitiesLoader owner;
    
    MyCommunitiesResultProcessor(JoinedCommunitiesLoader owner) {
        this.owner = owner;
    }

    @Override
    public final boolean isSuccess(Object object) {
        boolean result = false;
        QueryMyCommunitiesResp queryMyCommunitiesresp = (QueryMyCommunitiesResp) object;
        // A null response, or any status other than exactly "100" with null included, returns
        // false.
        if (queryMyCommunitiesresp != null
                && "100".equals(queryMyCommunitiesresp.resultStatus)) {
            result = true;
        } else {
            result = false;
            queryMyCommunitiesresp = null;
        }
        return result;
    }
}
