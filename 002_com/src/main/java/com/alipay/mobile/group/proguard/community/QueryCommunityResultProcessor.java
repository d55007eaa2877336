/*
 * Decides whether a query-community RPC succeeded: a QueryCommunityResp counts only when it is
 * non-null and its resultStatus equals "100".
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryCommunityResp;

/**
 * rpc回调结果处理
 *
 */
final class QueryCommunityResultProcessor extends BaseRpcResultProcessor {
    final CommunityFeedModel service;

    QueryCommunityResultProcessor(CommunityFeedModel service) {
        this.service = service;
    }

    @Override
    public final boolean isSuccess(Object object) {
        boolean result = false;
        QueryCommunityResp publishFeedResp = (QueryCommunityResp) object;
        // The literal-first equals makes a null status simply false; any other value, such as
        // "1000", is false too.
        if (publishFeedResp != null
                && "100".equals(publishFeedResp.resultStatus)) {
            result = true;
        } else {
            result = false;
            publishFeedResp = null;
        }
        return result;
    }

}
