package com.alipay.android.phone.config;

import android.content.SharedPreferences;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * Config service that answers from per-user bundles held in memory, set up by the pages that read
 * them, so a read does not block on the config store.
 */
public abstract class LowBlockingConfigService extends ExternalService {

    /** Sets up (or refreshes) the bundle named key with the given update strategy. */
    public abstract void setup(String key, int groupCode, SharedPreferences defSharedPreferences);

    public abstract void setup(String key, SharedPreferences defSharedPreferences);

    /** Drops the bundle named key. */
    public abstract void cleanup(String key);

    /** Value of configKey from the bundle named key. */
    public abstract String getConfig(String key, String configKey);
}
