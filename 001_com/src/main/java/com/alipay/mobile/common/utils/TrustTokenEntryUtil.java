/*
 * Decides whether a one-key trust login entry should be shown, based on a remote config switch.
 */
package com.alipay.mobile.common.utils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;

public class TrustTokenEntryUtil {

    public static void setShow() {
    }

    public static boolean shouldShow() {
        return isSwitchOn();
    }

    /**
     * 获取TrustLogin的开关
     */
    public static boolean isSwitchOn() {
        // Returns true only when the config value is exactly YES, case-sensitive; a missing
        // ConfigService or any other value, including null, gives false. The config is read twice,
        // once for the log and once for the check.
        ConfigService configService = (ConfigService) AlipayApplication.getInstance()
                .getMicroApplicationContext().getExtServiceByInterface(ConfigService.class.getName());
        if (configService != null) {
            LoggerFactory.getTraceLogger().debug("tokenUtils", "got config "
                    + configService.getConfig("OneKeyTrustLoginEnable"));
            return "YES".equals(configService.getConfig("OneKeyTrustLoginEnable"));
        }
        return false;
    }
}
