package com.alipay.mobile.beehive.util;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

/**
 * Finds the framework's services by their interface class.
 */
public class MicroServiceUtil {
    private static MicroApplicationContext getContext() {
        return LauncherApplicationAgent.getInstance().getMicroApplicationContext();
    }

    public static <T> T getMicroService(Class<T> clazz) {
        MicroApplicationContext context = getContext();
        return context == null ? null : context.<T>findServiceByInterface(clazz.getName());
    }

    public static <T> T getServiceByInterface(Class<T> clazz) {
        return getMicroService(clazz);
    }

    public static <T> T getExtServiceByInterface(Class<T> clazz) {
        MicroApplicationContext context = getContext();
        return context == null ? null : context.<T>getExtServiceByInterface(clazz.getName());
    }
}
