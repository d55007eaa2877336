/*
 * Static access to the framework's ConfigService and to the current user's id. The service
 * reference is cached in a static field and looked up again whenever it is null.
 */
package com.alipay.android.phone.discovery.o2ohome.util;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.security.AuthService;

public class ConfigServiceUtils {
    private static ConfigService configService = ((ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName()));

    /**
     * Returns null when getConfig throws, including the case where the service is still missing
     * after the retry.
     */
    public static String getConfigValue(String key) {
        if (configService == null) {
            configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        }
        try {
            return configService.getConfig(key);
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
            return null;
        }
    }

    public static String getCurUserId() {
        AuthService authService = (AuthService) OpenPageHelper.getExtServiceByInterface(AuthService.class);
        // Empty string when there is no AuthService or no user info.
        return (authService == null || authService.getUserInfo() == null) ? "" : authService.getUserInfo().getUserId();
    }
}
