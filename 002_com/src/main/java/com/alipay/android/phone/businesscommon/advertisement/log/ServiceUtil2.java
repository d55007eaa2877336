/*
 * Resolves framework services by interface name through a micro-application context cached in
 * static fields. Each getter first calls initServices, which fetches the context and the
 * RpcService again while either of them is null. getRpcProxy returns a background RPC proxy for
 * the given interface from the cached RpcService.
 */
package com.alipay.android.phone.businesscommon.advertisement.log;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.ExternalService;

public final class ServiceUtil2 {
    /**
     * This field is public and mutable, and initServices overwrites it whenever rpcService is
     * null, even if the context is already set.
     */
    public static MicroApplicationContext appContext;
    private static RpcService             rpcService;

    public static final Object getRpcProxy(Class rpcInterface) {
        initServices();
        return rpcService.getBgRpcProxy(rpcInterface);
    }

    public static final void initServices() {
        // If the RpcService lookup returns null, this block runs again on every later call.
        if (appContext == null || rpcService == null) {
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            appContext = microApplicationContext;
            rpcService = (RpcService) microApplicationContext.findServiceByInterface(RpcService.class.getName());
        }

    }

    public static final Object getService(Class serviceInterface) {
        initServices();
        // getService and getExtService need only the context, so they still resolve services when
        // no RpcService was found.
        return appContext.findServiceByInterface(serviceInterface.getName());
    }

    public static final ExternalService getExtService(Class serviceInterface) {
        initServices();
        return appContext.getExtServiceByInterface(serviceInterface.getName());
    }
}
