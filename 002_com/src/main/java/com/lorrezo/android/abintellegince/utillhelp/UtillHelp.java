package com.lorrezo.android.abintellegince.utillhelp;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * The page router's config key and date format, and the times it keeps in its preferences.
 */
public class UtillHelp {

    /** The config key of the router switch, read through the config service. */
    public static final String DYNAMIC_ROUTER_CONFIG = "DYNAMIC_ROUTER_CONFIG";

    /** The format of the clear-cache date in the switch config. */
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static final String CLEAR_CACHE_TIME_PREFERENCE_NAME = "clear_cache_time";

    public static final String LATEST_MOD_TIME_PREFERENCE_NAME = "latest_mod_time";

    private static final String PREFERENCES_NAME = "page_router_preferences";

    private static SharedPreferences getPreferences() {
        return LauncherApplicationAgent.getInstance().getApplicationContext()
                .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * @return The stored time, or 0 when none is stored.
     */
    public static long getLong(String name) {
        return getPreferences().getLong(name, 0);
    }

    public static void setLong(String name, long value) {
        getPreferences().edit().putLong(name, value).apply();
    }
}
