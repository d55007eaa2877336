package com.alipay.mobile.group.app;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mrp.biz.service.recommend.community.pb.CommRedPointListServiceResultPB;

/**
 * A red point reply counts as success only when it is non-null and its success flag is true.
 */
final class CommRedPointResultProcessor extends BaseRpcResultProcessor {
    final GroupReceiver receiver;

    CommRedPointResultProcessor(GroupReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final boolean isSuccess(Object obj) {
        CommRedPointListServiceResultPB result = (CommRedPointListServiceResultPB) obj;
        return result != null && Boolean.TRUE.equals(result.success);
    }
}
