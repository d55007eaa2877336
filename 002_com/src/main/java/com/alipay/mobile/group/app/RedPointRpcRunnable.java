package com.alipay.mobile.group.app;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mrp.biz.service.recommend.community.pb.CommRedPointListService;
import com.alipay.mrp.biz.service.recommend.community.pb.CommRedPointListServiceRequestPB;

/**
 * The red point query of the community box. params[0] must be the request.
 */
final class RedPointRpcRunnable implements RpcRunnable {
    final GroupReceiver receiver;
    final CommRedPointListService rpcProxy;

    RedPointRpcRunnable(GroupReceiver receiver, CommRedPointListService rpcProxy) {
        this.receiver = receiver;
        this.rpcProxy = rpcProxy;
    }

    public final Object execute(Object[] params) {
        return rpcProxy.recommendCommunityPb((CommRedPointListServiceRequestPB) params[0]);
    }
}
