/*
 * Static helper that reads a single configuration value by key from the configuration service,
 * resolving the service once at class load and retrying the lookup while it is still null.
 */
package com.alipay.mobile.base.config;

import com.alipay.mobile.framework.AlipayApplication;

public class SwitchConfigUtils {
    private static ConfigService configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext()
            .findServiceByInterface(ConfigService.class.getName());

    private static ConfigService getConfigService() {
        if (configService == null) {
            configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        }
        return configService;
    }

    /**
     * 获取开关配置值
     *
     * @param key 开关的key
     * @return 开关值
     */
    public static String getConfigValue(String key) {
        ConfigService service = getConfigService();
        String value = null;
        try {
            // Any exception, including one from a service that is still null, yields null instead
            // of propagating.
            value = service.getConfig(key);
        } catch (Exception e) {
        }
        return value;
    }
}
