/*
 * Wraps the platform ConfigService in a lazily created singleton. Two switches are read once, when
 * the instance is built, and cached; the other lookups go to the service on each call. The cached
 * values change only when initConfig is called again.
 */
package com.alipay.mobile.publicplatform.common.util;

import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;

/**
 * 配置项
 */

public class ConfigHelper {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile ConfigHelper instance;

    private ConfigService configService;
    private String lifeBoxFilter;
    private String usePublicMessageQuery;

    private ConfigHelper() {
        // The field is still null in a fresh instance, so this lookup always runs before
        // initConfig reads the two keys.
        if (configService == null) {
            configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(
                    ConfigService.class.getName());
        }
        initConfig();
    }

    private ConfigService getConfigService() {
        if (configService == null) {
            configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        }
        return configService;
    }

    public static ConfigHelper getInstance() {
        if (instance == null) {
            synchronized (ConfigHelper.class) {
                if (instance == null) {
                    instance = new ConfigHelper();
                }
            }
        }
        return instance;
    }

    public String getConfig(String configKey) {
        return getConfigService().getConfig(configKey);
    }

    /**
     * Public so callers can refresh the cached switches; until then the two checks below report
     * the values read at construction.
     */
    public void initConfig() {
        lifeBoxFilter = getConfigService().getConfig("LIFE_FEEDS_FILTER");
        usePublicMessageQuery = getConfigService().getConfig("PUBLIC_DB_GRAY_CONFIG");
        LogCatUtil.debug("ConfigHelper", "initConfig: usePublicMessageQuery = " + usePublicMessageQuery);
    }

    public boolean isLifeFeedsFilterOn() {
        // TextUtils.equals accepts null, so a missing config entry gives false.
        return TextUtils.equals(lifeBoxFilter, "SHOW_SUBSCRIPTION");
    }

    public boolean isNewDbQuery() {
        return TextUtils.equals(usePublicMessageQuery, "YES");
    }



    /**
     * 检查给定的配置项 key 是否已配置
     *
     * @return true表示已配置，false表示未配置
     */
    public boolean isSwitchOn(String key) {
        // Any non-empty value counts as on, even "NO" or "0"; only null or an empty string is off.
        String switchConfig = getConfigService().getConfig(key);
        return !TextUtils.isEmpty(switchConfig);
    }
}
