/*
 * Looks up the host's ConfigService once, when the class loads. Callers can then register the RDS
 * sync listener with it and read config values by key. If the lookup yields null, registration
 * does nothing and every read returns null.
 */
package com.alipay.apmobilesecuritysdk.commonbiz.config;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class ApseConfigService {
    /**
     * This is resolved in the static initializer, so the launcher's micro-application context must
     * already exist when this class is first used.
     */
    private static ConfigService configService =
            (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());

    private static ConfigService.SyncReceiverListener syncListener = new RdsConfigListener();

    public static void registerConfigService() {
        LoggerFactory.getTraceLogger().info("ApseConfigService", "call registerConfigService");
        if (configService != null) {
            configService.registerSyncReceiverListener(syncListener);
        }
    }

    public static String getConfigValue(String key) {
        if (configService == null) {
            return null;
        }
        return configService.getConfig(key);
    }

}
