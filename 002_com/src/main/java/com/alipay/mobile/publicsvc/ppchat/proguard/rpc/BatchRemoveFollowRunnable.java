/*
 * Runs the batch remove-follow call through the RPC service's proxy for OfficialAccountFacade.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.rpc;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.publiccore.biz.service.impl.rpc.OfficialAccountFacade;
import com.alipay.publiccore.biz.service.impl.rpc.pb.FollowRemoveRequest;

/**
 * 调用OfficialAccountFacade.batchRemoveFollow
 *
 */
public final class BatchRemoveFollowRunnable implements RpcRunnable {

    /**
     * args[0] must be a FollowRemoveRequest, or the indexing or the cast throws. The RPC service
     * is looked up on each call, and the reply is returned unchanged.
     */
    public Object execute(Object[] args) {
        FollowRemoveRequest pbArgs = (FollowRemoveRequest) args[0];
        return ((RpcService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName())).getRpcProxy(OfficialAccountFacade.class).batchRemoveFollow(pbArgs);
    }

}
