/*
 * Shortens a URL through the Url RPC service. It tags the call with an operation header on the
 * proxy's invoke context before calling shorten with the RequestPB from the first argument. The
 * response is returned unchanged to the beehive framework.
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

public final class ShortenUrlRunner implements RpcRunnable {
    final RpcResultProcessors host;

    private ShortenUrlRunner(RpcResultProcessors host) {
        this.host = host;
    }

    public ShortenUrlRunner(RpcResultProcessors host, byte b) {
        // Delegates to the private constructor with only the host.
        this(host);
    }

    public final Object execute(Object[] args) {
        // args[0] must be a RequestPB, or the cast or the array access throws.
        RequestPB requestPB = (RequestPB) args[0];
        // The RpcService is found by interface name through the launcher's micro-application
        // context. If the service is not found, the next use of it throws NullPointerException.
        RpcService rpcService = (RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
        Url url = (Url) MicroServiceUtil.getRpcProxy(Url.class);
        // The invoke context belongs to this Url proxy, so headers set on it apply to calls made
        // through that proxy.
        RpcInvokeContext invokeContext = rpcService.getRpcInvokeContext(url);
        // A new map is built per call, so each execution sends only this one header.
        Map headers = new HashMap();
        headers.put("x-basement-operation", "com.alipay.basementurl.url.shorten");
        // The headers are set before shorten is called, because the request only carries headers
        // already in place when it is made.
        invokeContext.setRequestHeaders(headers);
        return url.shorten(requestPB);
    }
}
