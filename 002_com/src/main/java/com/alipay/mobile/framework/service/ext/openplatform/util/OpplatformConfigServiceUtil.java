/*
 * Reads a named ConfigService switch and returns true only when its value equals the exact string
 * "true"; any other value, including null or "TRUE", gives false. The service is looked up lazily
 * and kept in a static field.
 */
package com.alipay.mobile.framework.service.ext.openplatform.util;

import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;

public class OpplatformConfigServiceUtil {
    private static ConfigService configService;

    public static boolean isSwitchOn(String switcher) {
        if(configService == null) {
            configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(ConfigService.class.getName());
        }

        String switchString = configService.getConfig(switcher);
        LoggerFactory.getTraceLogger().info("OpplatformConfigServiceUtil", "switchString:" + switchString);

        return TextUtils.equals(switchString,"true") ? true : false;
    }
}
