/*
 * Returns a config value by key from the framework ConfigService. The service is looked up once at
 * class load and again on each call while it is still null. Any exception from getConfig,
 * including a failed lookup that leaves the service null, yields null.
 */
package com.alipay.mobile.onsitepayservice;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public final class ConfigLookup {
    private static ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());

    public static String getConfigValue(String key) {
        String str = null;
        if (configService == null) {
            configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        }
        try {
            str = configService.getConfig(key);
        } catch (Exception e) {
        }
        return str;
    }
}
