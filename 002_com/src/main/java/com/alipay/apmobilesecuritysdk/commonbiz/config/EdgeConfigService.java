/*
 * Holds the platform ConfigService, looked up once at class initialisation, and offers pull-style
 * reads plus registration of EdgeSyncListener for pushed updates. The refresh methods read the
 * EdgeNN JSON blobs and hand them to the Constants loaders, which merge them into shared static
 * maps.
 */
package com.alipay.apmobilesecuritysdk.commonbiz.config;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class EdgeConfigService {

    /**
     * If this lookup yields null, every read below returns null and registration does nothing.
     */
    private static ConfigService configService = (ConfigService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
    private static ConfigService.SyncReceiverListener syncListener = new EdgeSyncListener();

    public static String getConfigValue(String value) {
        return (configService!=null)?configService.getConfig(value):null;
    }

    public static void registerEdgeConfigService() {
        LoggerFactory.getTraceLogger().info("EdgeConfigService", "call registerEdgeConfigService");

        if (configService!=null) {
            configService.registerSyncReceiverListener(syncListener);
        }
    }

    public static void refreshModelConfig() {
        String output = getConfigValue("EdgeNNConfig");
        LoggerFactory.getTraceLogger().info("EdgeConfigService", "get Model Version " + output);
        Constants.loadModelConfigs(output);
    }

    /**
     * Constants calls this at the start of each detail-switch query, so every such query re-reads
     * the config; an empty result leaves the map already loaded untouched.
     */
    public static void refreshDetailConfig() {
        String output = getConfigValue("EdgeNNDetailConfig");
        LoggerFactory.getTraceLogger().info("EdgeConfigService", "get EdgeNN detail Switch Config " + output);
        Constants.loadDetailConfigs(output);
    }

}
