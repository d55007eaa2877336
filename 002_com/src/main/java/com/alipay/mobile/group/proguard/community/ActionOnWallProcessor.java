/*
 * Decides whether an ActionOnWallResp counts as a success for the RPC runner: the object is cast
 * and passes only if it is non-null and its resultStatus equals the string "100".
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobilecommunity.common.service.rpc.resp.ActionOnWallResp;

/**
 * 用于返回是否成功的回调
 */
final class ActionOnWallProcessor extends BaseRpcResultProcessor {
    final GroupWallModel model;

    ActionOnWallProcessor(GroupWallModel groupWallModel) {
        model = groupWallModel;
    }

    /**
     * 返回结果为100即为成功，其他值为失败
     */
    @Override
    public final boolean isSuccess(Object obj) {
        ActionOnWallResp result = (ActionOnWallResp)obj;
        // Comparing from the literal side means a null resultStatus counts as failure instead of
        // throwing.
        return result != null && "100".equals(result.resultStatus);
    }
}
