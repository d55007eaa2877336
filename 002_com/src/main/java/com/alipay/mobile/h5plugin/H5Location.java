package com.alipay.mobile.h5plugin;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

/**
 * The H5 location calls' shared part: their switches, read from the config service.
 */
public class H5Location {

    /**
     * The config value under the key; null when the config service is not there.
     */
    public static String configServiceGetConfig(String key) {
        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        if (context == null) {
            return null;
        }
        ConfigService configService = (ConfigService) context.findServiceByInterface(ConfigService.class.getName());
        return configService == null ? null : configService.getConfig(key);
    }
}
