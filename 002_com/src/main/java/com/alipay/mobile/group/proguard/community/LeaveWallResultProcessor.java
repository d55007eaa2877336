/*
 * Treats a leave-wall response as successful only when it is non-null and its resultStatus is the
 * string "100". Anything else, including null, counts as failure.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobilecommunity.common.service.rpc.resp.LeaveWallResp;

/**
 * 离开圈子RPC结果处理器
 */
final class LeaveWallResultProcessor extends BaseRpcResultProcessor {
    final GroupWallModel owner;

    LeaveWallResultProcessor(GroupWallModel groupWallModel) {
        this.owner = groupWallModel;
    }

    @Override
    public final boolean isSuccess(Object response) {
        LeaveWallResp leaveWallResp = (LeaveWallResp) response;
        return leaveWallResp != null && "100".equals(leaveWallResp.resultStatus);
    }
}
