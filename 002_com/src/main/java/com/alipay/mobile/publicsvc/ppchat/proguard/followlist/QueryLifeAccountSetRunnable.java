/*
 * An RPC step run by RpcRunner that queries life account settings. It takes the
 * LifeAccountSetRequest from params[0], calls queryLifeAccountSetMsg on an RPC proxy of
 * LifeAppFacade and returns that result unchanged.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.publiccore.biz.service.impl.rpc.life.LifeAppFacade;
import com.alipay.publiccore.client.life.req.LifeAccountSetRequest;

public final class QueryLifeAccountSetRunnable implements RpcRunnable {
	protected QueryLifeAccountSetRunnable() {}

	public final Object execute(Object[] params) {
		LifeAccountSetRequest req = (LifeAccountSetRequest)params[0];
		LifeAppFacade lifeAppFacade = 
				(LifeAppFacade)MicroServiceUtil.getRpcProxy(LifeAppFacade.class);
		return lifeAppFacade.queryLifeAccountSetMsg(req);
	}
}
