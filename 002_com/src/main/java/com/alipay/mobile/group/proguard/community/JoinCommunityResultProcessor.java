/*
 * Judges a join-community RPC response: isSuccess is true only for a non-null JoinCommunityResp
 * whose resultStatus equals "100", and false otherwise.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobilecommunity.common.service.rpc.resp.JoinCommunityResp;

/**
 * 使用resultStatus判断接口是否成功
 */
final class JoinCommunityResultProcessor extends BaseRpcResultProcessor {
    final CommunityFeedModel service;

    JoinCommunityResultProcessor(CommunityFeedModel service) {
        this.service = service;
    }

    @Override
    public final boolean isSuccess(Object object) {
        boolean result = false;
        JoinCommunityResp joinCommunityResp = (JoinCommunityResp) object;
        // The status must match exactly; a null status or any other value, such as "1000", gives
        // false.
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
