/*
 * Pairs the suggest RPC proxy, fetched once when the client is created, with the listener that
 * SuggestTask reports results to.
 */
package com.alipay.android.phone.globalsearch.result;

import com.alipay.android.phone.globalsearch.ListCallback;
import com.alipay.mobile.framework.service.common.RpcService;
import com.pelvoto.biz.rpc.service.SuggestFacade;

public final class SuggestClient {
	
    public ListCallback listener;
	
	SuggestFacade suggestFacade = ((com.alipay.mobile.framework.service.common.RpcService)com.alipay.mobile.framework.AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName())).getRpcProxy(SuggestFacade.class);
	
}
