/*
 * Returns the raw home top-space config string, or null if the read throws. The config service is
 * looked up at class load and looked up again on any call that finds it null.
 */
package com.alipay.android.phone.home.util;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;

public class HomeTopSpaceUtil {
    private static ConfigService configService = ((ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName()));

    public static String getTopSpaceConfig() {
        if (configService == null) {
            configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        }
        try {
            return configService.getConfig("HOME_TOP_SPACE_CONFIG");
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("HomeTopSpaceUtil", e.toString());
            return null;
        }
    }
}
