/*
 * Caches the micro application context and its RpcService in static fields and refreshes both
 * through ensureServices. These are used to hand out background RPC proxies and external services
 * by interface.
 */
package com.alipay.android.phone.businesscommon.advertisement.util;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.ExternalService;

public final class ServiceLocator {
    public static MicroApplicationContext microApplicationContext;

    public static final <T> T getRpcProxy(Class<T> clazz) {
        ensureServices();
        return rpcService.getBgRpcProxy(clazz);
    }

    public static final void ensureServices() {
        // Both fields are reloaded when either is null, so a context assigned from outside is
        // replaced once the RPC service is missing.
        if (microApplicationContext == null || rpcService == null) {
            microApplicationContext = LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext();
            rpcService = (RpcService) microApplicationContext
                    .findServiceByInterface(RpcService.class.getName());
        }
    }

    public static final <T extends ExternalService> T getExtService(Class<T> clazz) {
        ensureServices();
        // Unchecked cast: whatever service is registered under the interface name is returned as
        // T.
        return (T) microApplicationContext.getExtServiceByInterface(clazz.getName());
    }

    private static RpcService  rpcService;
}
