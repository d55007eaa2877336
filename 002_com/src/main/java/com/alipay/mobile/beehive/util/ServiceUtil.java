/*
 * Finds a framework service using the fully qualified name of the given interface.
 */
package com.alipay.mobile.beehive.util;

import com.alipay.mobile.framework.LauncherApplicationAgent;

public class ServiceUtil {
    public static Object getServiceByInterface(Class<?> clazz) {
        return LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(clazz.getName());
    }
}
