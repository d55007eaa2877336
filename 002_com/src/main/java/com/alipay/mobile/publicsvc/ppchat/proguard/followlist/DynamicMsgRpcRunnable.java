/*
 * RpcRunner task used by LifeHomeManager.requestDynamicMsg: it casts the first argument to
 * DynamicMsgRequest and sends it through the LifeServiceFacade RPC proxy, returning
 * queryDynamicMsg's result as the RPC result.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.publiccore.biz.service.impl.rpc.LifeServiceFacade;
import com.alipay.publiccore.client.pb.DynamicMsgRequest;

public final class DynamicMsgRpcRunnable implements RpcRunnable {
    protected DynamicMsgRpcRunnable() {
    }

    @Override // com.alipay.mobile.beehive.rpc.RpcRunnable
    public final Object execute(Object... objArr) {
        return ((LifeServiceFacade) MicroServiceUtil.getRpcProxy(LifeServiceFacade.class)).queryDynamicMsg((DynamicMsgRequest) objArr[0]);
    }
}
