/*
 * Runs the life real-time data query through the RPC service's proxy for LifeAppFacade.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.rpc;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.publiccore.biz.service.impl.rpc.life.LifeAppFacade;
import com.alipay.publiccore.client.pb.LifeRealTimeDataRequestPB;

/**
 * 调用LifeAppFacade.queryLifeRealtimeData
 *
 */
public final class QueryLifeRealtimeDataRunnable implements RpcRunnable {

    /**
     * args[0] must be a LifeRealTimeDataRequestPB, or the indexing or the cast throws. The RPC
     * service is looked up on each call, and the reply is returned unchanged.
     */
    public Object execute(Object[] args) {
        LifeRealTimeDataRequestPB pbArgs = (LifeRealTimeDataRequestPB) args[0];
        return ((RpcService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName())).getRpcProxy(LifeAppFacade.class).queryLifeRealtimeData(pbArgs);
    }

}
