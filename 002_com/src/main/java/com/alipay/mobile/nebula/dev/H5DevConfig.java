package com.alipay.mobile.nebula.dev;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.mobile.nebula.util.H5Utils;

/**
 * Developer switches of the H5 container (remote debugging and the like), kept in shared
 * preferences.
 */
public class H5DevConfig {
    private static final String PREF_NAME = "h5_dev_config";
    public static final String H5_BUG_ME_DEBUG_SWITCH = "h5_bug_me_debug_switch";
    public static final String H5_BUG_ME_DOM_DEBUG = "h5_bug_me_dom_debug";
    public static final String H5_BUG_ME_WIRED_DEBUG = "h5_bug_me_wired_debug";
    public static final String H5_BUG_ME_SHOW_ICON = "h5_bug_me_show_icon";
    public static final String H5_BUG_ME_TRACE_DEBUG = "h5_bug_me_trace_debug";

    private static SharedPreferences getPreferences() {
        return H5Utils.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBooleanConfig(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static void setBooleanConfig(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static String getStringConfig(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static void setStringConfig(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    /**
     * Sets the remote debugging switches together.
     */
    public static void debugSwitch(boolean debugSwitch, boolean domDebug, boolean wiredDebug, boolean showIcon, boolean traceSwitch) {
        getPreferences().edit()
                .putBoolean(H5_BUG_ME_DEBUG_SWITCH, debugSwitch)
                .putBoolean(H5_BUG_ME_DOM_DEBUG, domDebug)
                .putBoolean(H5_BUG_ME_WIRED_DEBUG, wiredDebug)
                .putBoolean(H5_BUG_ME_SHOW_ICON, showIcon)
                .putBoolean(H5_BUG_ME_TRACE_DEBUG, traceSwitch)
                .apply();
    }
}
