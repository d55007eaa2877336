/*
 * Judges a delete-reward RPC response for the framework's result handling: success means a
 * non-null DeleteRewardResp whose resultStatus equals "100".
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobilecommunity.common.service.rpc.resp.DeleteRewardResp;

/**
 * 使用resultStatus判断接口是否成功
 */
final class DeleteRewardResultProcessor extends BaseRpcResultProcessor {
    final CommunityRpcManager owner;

    DeleteRewardResultProcessor(CommunityRpcManager owner){
        this.owner = owner;
    }

    @Override
    public final boolean isSuccess(Object object) {
        boolean result = false;
        DeleteRewardResp joinCommunityResp = (DeleteRewardResp) object;
        // A null response, a null status or any other status all yield false; the literal-first
        // equals keeps a null status from throwing.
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
