/*
 * Treats a feed-stream query response as successful only when it is non-null and its resultStatus
 * equals the string "100".
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryFeedsResp;

/**
 * 查询Feed流RPC结果处理器
 */

final class QueryFeedsResultProcessor extends BaseRpcResultProcessor {
    QueryFeedsResultProcessor() {
    }

    @Override
    public final boolean isSuccess(Object response) {
        QueryFeedsResp queryFeedsResp = (QueryFeedsResp) response;
        // A null response counts as a failure instead of throwing.
        return queryFeedsResp != null && "100".equals(queryFeedsResp.resultStatus);
    }
}
