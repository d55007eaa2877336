/*
 * Looks up framework services by interface name through the micro-application context. It logs a
 * warning, but still returns null, when a lookup fails.
 */
package com.alipay.android.phone.arenvelope.widget;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;

public class ServiceFactory {
    /**
     * Uses getRpcService's result directly, so it depends on RpcService being present.
     */
    public static <T> T getRpcProxy(Class<T> clazz) {
        return getRpcService().getRpcProxy(clazz);
    }

    public static RpcService getRpcService() {
        return getSystemService(RpcService.class);
    }

    /**
     * The cast is unchecked. It trusts that the service registered under the class name implements
     * that class.
     */
    public static <T> T getSystemService(Class<T> clazz) {
        T service = (T) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(clazz.getName());
        warnNull("getSystemService", service);
        return service;
    }

    private static void warnNull(String name, Object result) {
        if (result == null) {
            LoggerFactory.getTraceLogger().warn("Ar ServiceFactory", name + " return null!");
        }
    }
}
