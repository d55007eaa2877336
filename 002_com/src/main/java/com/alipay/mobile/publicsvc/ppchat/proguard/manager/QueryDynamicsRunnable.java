/*
 * RpcRunnable for the merchant dynamics query. It casts args[0] to
 * TmLifeMerchantDynamicsQueryRequest and returns the TmLifeFacade.queryDynamicsToMerchant
 * response. In requestDynamics, that response is then checked by DynamicsResultProcessor.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.manager;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.publiccore.biz.service.impl.rpc.tmlife.TmLifeFacade;
import com.alipay.publiccore.client.tmlife.pb.TmLifeMerchantDynamicsQueryRequest;

/**
 * 
 * <p>
 * 请求Dynamics接口处理类
 * </p>
 */
public final class QueryDynamicsRunnable implements RpcRunnable {

	/**
	 * Protected on a final class, so only same-package code such as HomeRpcManager can create it.
	 */
	protected QueryDynamicsRunnable() {
	}

	@Override
	public final Object execute(final Object[] args) {
		TmLifeMerchantDynamicsQueryRequest dynamicsRequest = (TmLifeMerchantDynamicsQueryRequest) args[0];
		TmLifeFacade tmLifeFacade = (TmLifeFacade) MicroServiceUtil
				.getRpcProxy(TmLifeFacade.class);
		return tmLifeFacade.queryDynamicsToMerchant(dynamicsRequest);
	}

}
