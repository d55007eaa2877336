/*
 * Reports an ExitCommunityResp as successful only if it is non-null and its resultStatus is "100";
 * it holds no state, so one instance can be shared.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobilecommunity.common.service.rpc.resp.ExitCommunityResp;

final class ExitCommunityProcessor extends BaseRpcResultProcessor {
    ExitCommunityProcessor() {
    }

    @Override
    public final boolean isSuccess(Object obj) {
        ExitCommunityResp response = (ExitCommunityResp)obj;
        return response != null && "100".equals(response.resultStatus);
    }
}
