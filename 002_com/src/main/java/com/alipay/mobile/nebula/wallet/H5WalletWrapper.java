package com.alipay.mobile.nebula.wallet;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

/**
 * The container's way to the wallet's own services.
 */
public class H5WalletWrapper {

    /**
     * The wallet config value of the key; null when the config service is not there.
     */
    public static String getConfig(String key) {
        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        if (context == null) {
            return null;
        }
        ConfigService configService = context.findServiceByInterface(ConfigService.class.getName());
        return configService == null ? null : configService.getConfig(key);
    }
}
