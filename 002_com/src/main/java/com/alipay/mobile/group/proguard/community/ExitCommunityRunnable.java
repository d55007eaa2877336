/*
 * Performs the leave-group call through a CommunityHybridPbRpc proxy obtained on each execution,
 * with args[0] cast to ExitCommunityReq.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobilecommunity.common.service.rpc.CommunityHybridPbRpc;
import com.alipay.mobilecommunity.common.service.rpc.req.ExitCommunityReq;

final class ExitCommunityRunnable implements RpcRunnable {
    private ExitCommunityRunnable() {
    }

    /**
     * The byte argument is ignored; it only gives package code a constructor that is not private.
     */
    ExitCommunityRunnable(byte b) {
        this();
    }

    @Override
    public final Object execute(Object[] args) {
        return ((CommunityHybridPbRpc)MicroServiceUtil.getRpcProxy(CommunityHybridPbRpc.class)).exitCommunity((ExitCommunityReq) args[0]);
    }
}
