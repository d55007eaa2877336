/*
 * Decides success for a replies query. A QueryRepliesResp counts as successful only when it is
 * non-null and its resultStatus equals the string "100".
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryRepliesResp;

final class RepliesResultProcessor extends BaseRpcResultProcessor {
    final RpcResultProcessors holder;

    RepliesResultProcessor(RpcResultProcessors holder) {
        this.holder = holder;
    }

    @Override
    public final boolean isSuccess(Object o) {
        final QueryRepliesResp res = (QueryRepliesResp) o;
        // Calling equals on the literal makes a null resultStatus count as failure rather than
        // throw.
        return (res != null && "100".equals(res.resultStatus));
    }
}
