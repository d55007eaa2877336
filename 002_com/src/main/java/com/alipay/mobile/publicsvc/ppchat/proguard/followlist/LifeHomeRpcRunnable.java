/*
 * RpcRunner task used by LifeHomeManager.requestLifeHome: it casts the first argument to
 * LifeHomeRequest and calls getLifeHome on the LifeServiceFacade RPC proxy, returning that result
 * as the RPC result.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.publiccore.biz.service.impl.rpc.LifeServiceFacade;
import com.alipay.publiccore.client.pb.LifeHomeRequest;

public final class LifeHomeRpcRunnable implements RpcRunnable {
    protected LifeHomeRpcRunnable() {
    }

    @Override // com.alipay.mobile.beehive.rpc.RpcRunnable
    public final Object execute(Object... objArr) {
        return ((LifeServiceFacade) MicroServiceUtil.getRpcProxy(LifeServiceFacade.class)).getLifeHome((LifeHomeRequest) objArr[0]);
    }
}
