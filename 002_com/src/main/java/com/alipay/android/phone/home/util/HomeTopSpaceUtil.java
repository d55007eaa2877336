/*
 * Returns the raw HOME_TOP_SPACE_CONFIG string from remote config without parsing it, or null when
 * the value is absent or the read throws. The config service is looked up at class load, and again
 * if that first lookup gave null.
 */
package com.alipay.android.phone.home.util;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;

public class HomeTopSpaceUtil {
    private static ConfigService configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());

    public static String getTopSpaceConfig() {
        if (configService == null) {
            configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        }
        String limitStr;
        try {
            // 从公共配置取值.
            limitStr = configService.getConfig("HOME_TOP_SPACE_CONFIG");
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("HomeTopSpaceUtil", e.toString());
            limitStr = null;
        }
        return limitStr;
    }

}
