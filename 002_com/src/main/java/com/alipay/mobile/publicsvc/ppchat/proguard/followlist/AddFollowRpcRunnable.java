/*
 * Runs the add-follow call for RpcRunner: the first argument given to RpcRunner.run is cast to
 * FollowReq and passed to the PublicPlatformService found through MicroServiceUtil, and its return
 * value becomes the RPC result.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist;

import com.alipay.android.phone.publicplatform.common.api.PublicPlatformService;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.publiccore.client.req.FollowReq;

public final class AddFollowRpcRunnable implements RpcRunnable {
    protected AddFollowRpcRunnable() {
    }

    @Override // com.alipay.mobile.beehive.rpc.RpcRunnable
    public final Object execute(Object... objArr) {
        return ((PublicPlatformService) MicroServiceUtil.getExtServiceByInterface(PublicPlatformService.class)).addFollow((FollowReq) objArr[0]);
    }
}
