/*
 * Looks up an external service by the interface name of the given class, using a micro-application
 * context that is cached in a static field.
 */
package com.alipay.mobile.bill.home;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * 获取服务工具类
 *
 */
public final class MicroServiceUtil {

    private static MicroApplicationContext microApplicationContext;

    /**
     * 获取外部服务
     */
    public static final ExternalService getService(Class clazz) {
        // The context is fetched from the launcher agent only on the first call; later calls reuse
        // the stored reference.
        if (microApplicationContext == null) {
            microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        }
        return microApplicationContext.getExtServiceByInterface(clazz.getName());
    }
}
