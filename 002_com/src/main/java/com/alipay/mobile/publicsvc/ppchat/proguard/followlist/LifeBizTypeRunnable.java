/*
 * Adapts the life service facade's getBizType call to RpcRunnable. execute takes the
 * BizTypeRequest from the first argument, gets the facade's RPC proxy and returns its result
 * unchanged.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.publiccore.biz.service.impl.rpc.LifeServiceFacade;
import com.alipay.publiccore.client.pb.BizTypeRequest;

public final class LifeBizTypeRunnable implements RpcRunnable {

    protected LifeBizTypeRunnable() {
    }

    public final Object execute(Object[] args) {
        // args must hold a BizTypeRequest at index 0, or the cast or array access fails.
        BizTypeRequest req = (BizTypeRequest) args[0];
        return ((LifeServiceFacade) MicroServiceUtil.getRpcProxy(LifeServiceFacade.class)).getBizType(req);
    }
}
