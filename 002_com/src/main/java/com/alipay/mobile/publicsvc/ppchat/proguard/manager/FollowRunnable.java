/*
 * RpcRunnable for a follow request. It casts args[0] to TmLifeDoFollowRequest, gets the
 * TmLifeRelationFacade RPC proxy and returns the doFollow response, which RpcRunner passes to the
 * subscriber.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.manager;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.publiccore.biz.service.impl.rpc.tmlife.TmLifeRelationFacade;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDoFollowRequest;

/**
 * 
 * <p>
 * 关注接口处理类
 * </p>
 */
public final class FollowRunnable implements RpcRunnable {

	/**
	 * Protected on a final class, so only same-package code such as HomeRpcManager can create it.
	 */
	protected FollowRunnable() {
	}

	@Override
	public final Object execute(final Object[] args) {
		TmLifeDoFollowRequest followRequest = (TmLifeDoFollowRequest) args[0];
		TmLifeRelationFacade tmLifeRelationFacade = (TmLifeRelationFacade) MicroServiceUtil
				.getRpcProxy(TmLifeRelationFacade.class);
		return tmLifeRelationFacade.doFollow(followRequest);
	}

}
