/*
 * Performs the red-point list RPC. execute obtains the CommRedPointListService proxy from
 * MicroServiceUtil and calls recommendCommunityPb with the first parameter cast to the request
 * type.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mrp.biz.service.recommend.community.pb.CommRedPointListService;
import com.alipay.mrp.biz.service.recommend.community.pb.CommRedPointListServiceRequestPB;

public final class RedPointRpcRunnable implements RpcRunnable {
    final GroupBoxManager manager;

    private RedPointRpcRunnable(GroupBoxManager manager) {
        this.manager = manager;
    }

    public RedPointRpcRunnable(GroupBoxManager manager, byte unused) {
        this(manager);
    }

    /**
     * params must contain at least one element, and it must be a CommRedPointListServiceRequestPB.
     * The service's return value is passed back unchanged as the RPC result.
     */
    public final Object execute(Object[] params) {
        return ((CommRedPointListService) MicroServiceUtil.getRpcProxy(CommRedPointListService.class)).recommendCommunityPb(
        (CommRedPointListServiceRequestPB) params[0]);
    }
}
