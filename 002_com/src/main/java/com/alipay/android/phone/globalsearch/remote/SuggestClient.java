/*
 * Obtains a suggest RPC proxy from the framework's RpcService when constructed and keeps it in a
 * package-visible field. It also exposes a public suggestion listener that callers assign.
 */
package com.alipay.android.phone.globalsearch.remote;

import com.alipay.android.phone.globalsearch.SuggestionListener;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobilesearch.biz.rpc.service.MrpcSuggestFacade;

public final class SuggestClient {
    public SuggestionListener listener;

    MrpcSuggestFacade suggestFacade;

    public SuggestClient() {
        RpcService rpcService = ((RpcService) AlipayApplication.getInstance()
            .getMicroApplicationContext().findServiceByInterface(RpcService.class.getName()));
        this.suggestFacade = rpcService.getRpcProxy(MrpcSuggestFacade.class);
    }

}
