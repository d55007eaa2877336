/*
 * Decides whether a delete-praise RPC succeeded: the response must be non-null and its
 * resultStatus must equal the string "100".
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobilecommunity.common.service.rpc.resp.DeletePraiseResp;

// 删除赞

final class DeletePraiseResultProcessor extends BaseRpcResultProcessor {
    final CommunityRpcManager owner;

    DeletePraiseResultProcessor(CommunityRpcManager communityRpcManager) {
        this.owner = communityRpcManager;
    }

    @Override
    public final boolean isSuccess(Object response) {
        DeletePraiseResp deletePraiseResp = (DeletePraiseResp) response;
        // A null response counts as a failure instead of throwing.
        return deletePraiseResp != null && "100".equals(deletePraiseResp.resultStatus);
    }
}
