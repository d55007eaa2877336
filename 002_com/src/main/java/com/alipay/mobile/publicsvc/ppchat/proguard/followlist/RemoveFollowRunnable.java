/*
 * An RPC step run by RpcRunner that removes a follow. It reads the FollowReq from params[0], looks
 * up PublicPlatformService as an external service, calls removeFollow with the current user id and
 * returns that result unchanged.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist;

import com.alipay.android.phone.publicplatform.common.api.PublicPlatformService;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.publiccore.client.req.FollowReq;

public final class RemoveFollowRunnable implements RpcRunnable {
	protected RemoveFollowRunnable() {}

	public final Object execute(Object[] params) {
		FollowReq followReq = (FollowReq)params[0];
		PublicPlatformService publicPlatformService = 
				(PublicPlatformService)MicroServiceUtil.getExtServiceByInterface(PublicPlatformService.class);
		return publicPlatformService.removeFollow(PpChatUtils.getCurrentUserId(), followReq);
	}
}
