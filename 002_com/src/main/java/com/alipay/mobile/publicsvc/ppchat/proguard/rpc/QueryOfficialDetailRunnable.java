/*
 * Runs the official account detail query through the RPC service's proxy for
 * OfficialAccountFacade.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.rpc;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.publiccore.biz.service.impl.rpc.OfficialAccountFacade;
import com.alipay.publiccore.client.req.OfficialAccountReq;

/**
 * 调用OfficialAccountFacade.queryOfficialDetail
 *
 */
public final class QueryOfficialDetailRunnable implements RpcRunnable {

    /**
     * args[0] must be an OfficialAccountReq, or the indexing or the cast throws. The RPC service
     * is looked up on each call, and the reply is returned unchanged.
     */
    public Object execute(Object[] args) {
        OfficialAccountReq pbArgs = (OfficialAccountReq) args[0];
        return ((RpcService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName())).getRpcProxy(OfficialAccountFacade.class).queryOfficialDetail(pbArgs);
    }

}
