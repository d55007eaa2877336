/*
 * RpcRunnable for the home page request. It casts args[0] to TmLifeHomeRequest and returns the
 * result of TmLifeFacade.home, called through the RPC proxy.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.manager;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.publiccore.biz.service.impl.rpc.tmlife.TmLifeFacade;
import com.alipay.publiccore.client.tmlife.pb.TmLifeHomeRequest;

/**
 * 
 * <p>
 * 请求Home线程
 * </p>
 */
public final class HomeRunnable implements RpcRunnable {

	/**
	 * Protected on a final class, so only same-package code creates it.
	 */
	protected HomeRunnable() {
	}

	@Override
	public final Object execute(final Object[] args) {
		TmLifeHomeRequest homeRequest = (TmLifeHomeRequest) args[0];
		TmLifeFacade tmLifeFacade = (TmLifeFacade) MicroServiceUtil
				.getRpcProxy(TmLifeFacade.class);
		return tmLifeFacade.home(homeRequest);
	}

}
