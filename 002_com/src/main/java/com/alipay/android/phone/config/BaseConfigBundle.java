package com.alipay.android.phone.config;

import android.content.SharedPreferences;

import com.alipay.mobile.base.config.ConfigService;

/**
 * One bundle of configs that LowBlockingConfigService keeps in memory.
 */
public abstract class BaseConfigBundle {

    /**
     * Result of a read: 0 when the bundle answered, anything else when the caller must read the
     * config store itself.
     */
    public static class ResultCode {
        public int code;
    }

    public String mBundle;
    public ConfigService mConfigService;
    public int mUpdateStrategy;

    public BaseConfigBundle(String bundle, ConfigService configService, int updateStrategy) {
        this.mBundle = bundle;
        this.mConfigService = configService;
        this.mUpdateStrategy = updateStrategy;
    }

    public abstract void cleanup();

    public abstract String getConfig(String key);

    public abstract String getConfigs(String key, ResultCode resultCode);

    public abstract void updateBundleConfigs(int updateStrategy, SharedPreferences sharedPreferences);

    public abstract void updateConfig(String key, String value);
}
