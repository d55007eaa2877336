/*
 * Shortens a URL over RPC. execute takes a RequestPB and gets the Url proxy. It then sets a header
 * naming the shorten operation on that proxy's invoke context, calls shorten and returns the
 * result. The header is set before shorten is called.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.basement.url.RequestPB;
import com.alipay.basement.url.Url;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.rpc.RpcInvokeContext;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;

import java.util.HashMap;
import java.util.Map;

public final class ShortenUrlRunnable implements RpcRunnable {
    final CommunityFeedModel service;

    private ShortenUrlRunnable(CommunityFeedModel service) {
        this.service = service;
    }

    /** Constructor for public usage; the byte parameter only tells it apart from the private one */
    public ShortenUrlRunnable(CommunityFeedModel service, byte b1) {
        this(service);
    }

    @Override
    public final Object execute(Object[] params) {
        RequestPB requestPB = (RequestPB) params[0];

        RpcService rpcService = (RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(RpcService.class.getName());
        Url url = (Url) MicroServiceUtil.getRpcProxy(Url.class);
        // Headers go on the invoke context of this very proxy, and the same url object then makes
        // the call.
        RpcInvokeContext rpcInvokeContext = rpcService.getRpcInvokeContext(url);
        // A fresh map is built per call, so setRequestHeaders receives only the operation header.
        Map<String, String> headMap = new HashMap<String, String>();
        headMap.put("x-basement-operation", "com.alipay.basementurl.url.shorten");
        rpcInvokeContext.setRequestHeaders(headMap);
        return url.shorten(requestPB);
    }
}
