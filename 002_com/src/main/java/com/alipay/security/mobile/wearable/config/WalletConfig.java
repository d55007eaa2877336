/*
 * Fetches the wearable device list from the app's ConfigService under the key "wearable".
 * WearableConfigUtil prefers this value over the built-in preset whenever it is not blank.
 */
package com.alipay.security.mobile.wearable.config;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class WalletConfig {
    
    private static final String KEY_WEARABLECONFIG                  = "wearable";

    
    public static String getWalletWearableConfig() {
        ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance()
            .getMicroApplicationContext().getExtServiceByInterface(ConfigService.class.getName());
        return configService.getConfig(KEY_WEARABLECONFIG);
    }
}
