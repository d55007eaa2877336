/*
 * RpcRunnable that RpcRunner executes for a dynamics delete. It casts args[0] to a
 * TmLifeDynamicsDeleteRequest, gets the TmLifeFacade RPC proxy and returns the
 * deleteMerchantDynamics response to the subscriber.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.manager;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.publiccore.biz.service.impl.rpc.tmlife.TmLifeFacade;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDynamicsDeleteRequest;

/**
 * 
 * <p>
 * 删除动态线程
 * </p>
 */
public final class DeleteDynamicsRunnable implements RpcRunnable {

	/**
	 * The class is final, so this protected constructor limits creation to same-package code such
	 * as HomeRpcManager.
	 */
	protected DeleteDynamicsRunnable() {
	}

	@Override
	public final Object execute(final Object[] args) {
		TmLifeDynamicsDeleteRequest request = (TmLifeDynamicsDeleteRequest) args[0];
		TmLifeFacade tmLifeFacade = (TmLifeFacade) MicroServiceUtil
				.getRpcProxy(TmLifeFacade.class);
		return tmLifeFacade.deleteMerchantDynamics(request);
	}

}
