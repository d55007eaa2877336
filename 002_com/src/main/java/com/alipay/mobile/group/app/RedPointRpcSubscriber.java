package com.alipay.mobile.group.app;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mrp.biz.service.recommend.community.pb.CommRedPointListServiceResultPB;

/**
 * A successful red point reply is written into the friend tab's community box and marks the query
 * time. Failures are only logged; the next query tries again.
 */
final class RedPointRpcSubscriber extends RpcSubscriber {
    final GroupReceiver receiver;

    RedPointRpcSubscriber(GroupReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    protected final void onSuccess(Object obj) {
        CommRedPointListServiceResultPB result = (CommRedPointListServiceResultPB) obj;
        super.onSuccess(result);
        receiver.lastQueryTime = System.currentTimeMillis();
        GroupReceiver.updateFriendTab(result);
    }

    @Override
    protected final void onFail(Object obj) {
        super.onFail(obj);
        LogCatLog.d("GroupReceiver.class", "red point query failed: " + obj);
    }
}
