/*
 * Queries trade info for a public message. The caller's listener is registered first, then the RPC
 * runs in a TradeInfoTask on BackgroundExecutor, and results return on the main thread through the
 * inherited dispatch.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.message;

import android.content.Context;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.pubsvc.db.data.PubMessageRequestBean;
import com.alipay.publiccore.biz.service.impl.rpc.TradeInfoFacade;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ChatRequestType;

import java.util.Map;

/**
 * 查询账单
 * 
 */
public final class TradeInfoLoader extends ListenerDispatcher {
	final TradeInfoFacade tradeInfoFacade;

	public TradeInfoLoader() {
		// The proxy is resolved once per loader and shared by all its tasks.
		this.tradeInfoFacade = ((RpcService) AlipayApplication.getInstance()
				.getMicroApplicationContext().findServiceByInterface(RpcService.class.getName()))
				.getRpcProxy(TradeInfoFacade.class);
	}

	public final void loadTradeInfo(PubMessageRequestBean bean, ResultListener resultListener,
                                     ChatRequestType releaseVersion, Map map, Context context) {
		// Registered before the task starts so an early reply is not missed; it stays registered
		// afterwards.
		addListener(resultListener);
		BackgroundExecutor.execute(new TradeInfoTask(this, bean, releaseVersion, map, context));
	}
}
