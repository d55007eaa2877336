/*
 * Looks up one configuration value by key from the framework's ConfigService. Returns null when
 * the service is missing or the lookup throws.
 */
package com.alipay.mobile.tianyanadapter.logging;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class GlobalConfigHelper {
    public static String getConfigValue(String key) {
        String result = null;
        ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(
            ConfigService.class.getName());
        // A missing service, a failed lookup and an unset key all yield null, so callers cannot
        // tell them apart.
        if (configService != null) {
            try {
                result = configService.getConfig(key);
            } catch (Exception e) {
                new StringBuilder("getConfigValue e:").append(e.toString());
            }
        }
        String.format("key:%s, value:%s", key, result);
        return result;
    }

}
