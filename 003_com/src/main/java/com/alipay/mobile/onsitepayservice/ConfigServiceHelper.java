/*
 * Looks up configuration values by key through the framework's ConfigService, which is resolved
 * once when the class loads and again on each call while it is still null.
 */
package com.alipay.mobile.onsitepayservice;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public final class ConfigServiceHelper {
    private static ConfigService configService = LauncherApplicationAgent.getInstance()
            .getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());

    public static String getConfigValue(String key) {
        if (configService == null) {
            configService = LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext()
                    .findServiceByInterface(ConfigService.class.getName());
        }

        // Any exception from the lookup is swallowed and the caller gets null, including the
        // NullPointerException thrown when no service could be found.
        try {
            return configService.getConfig(key);
        } catch (Exception e) {
        }

        return null;
    }
}
