/*
 * Resolves named switch values for the security store, preferring the platform ConfigService and
 * falling back to values held in GlobalCache under the "switch" group. The static block seeds four
 * defaults and builds the sync listener; registerSyncListener attaches it so pushed values
 * overwrite those cache entries.
 */
package com.alipay.apmobilesecuritysdk.globalconfig;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.security.cache.GlobalCache;
import com.alipay.security.mobile.module.commonutils.CommonUtils;

public class GlobalConfig {

    private static ConfigService configService = null;

    private static ConfigService.SyncReceiverListener syncListener = null;


    static { 
        GlobalCache.put("switch", "secStoreDegradeSwitch", "1");
        GlobalCache.put("switch", "secStoreRecallSwitch", "1");
        GlobalCache.put("switch", "secStoreDeviceSwitch", "1");
        GlobalCache.put("switch", "secStoreLocalInfoSwitch", "0");

        // Looked up once at class load; it can be null, which getGlobalSwitch and
        // registerSyncListener tolerate.
        configService = (ConfigService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext()
                .findServiceByInterface(ConfigService.class.getName());
        syncListener = new GlobalConfigSyncListener();
    }

    /**
     * 获取开关信息
     */
    public static String getGlobalSwitch(String key) {
        // A blank or null key skips both lookups and returns this empty string.
        String val = "";
        if (CommonUtils.isNotBlank(key)) {
            val = configService != null ? configService.getConfig(key) : null;
            // Falls back when the config service is absent or returns blank; for example,
            // secStoreLocalInfoSwitch with no remote value yields the seeded "0".
            if (CommonUtils.isBlank(val)) {
                val = GlobalCache.get("switch", key);
            }
        }
        LoggerFactory.getTraceLogger().info("GlobalConfig",
                "getGlobalSwitch key " + key + " val " + val + " end");
        return val;
    }

    /**
     * 注册配置非实时推送
     */
    public static void registerSyncListener() {
        // Without a config service nothing is registered, and the cache entries stay as the static
        // block seeded them.
        if (configService != null) {
            configService.registerSyncReceiverListener(syncListener);
        }
    }

}
