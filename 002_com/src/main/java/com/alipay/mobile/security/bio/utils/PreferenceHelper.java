package com.alipay.mobile.security.bio.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The biometrics framework's own preferences file: the server config (kept encrypted by its
 * caller), its version, the sound switch, and free key/value pairs.
 */
public class PreferenceHelper {
    private static final String PREF_NAME = "bio_preference";
    private static final String KEY_SERVER_CONFIG = "server_config";
    private static final String KEY_SERVER_CONFIG_VERSION = "server_config_version";
    private static final String KEY_SOUND_ENABLE = "sound_enable";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String getServerConfig(Context context) {
        return prefs(context).getString(KEY_SERVER_CONFIG, null);
    }

    public static void setServerConfig(Context context, String config) {
        prefs(context).edit().putString(KEY_SERVER_CONFIG, config).commit();
    }

    public static String getServerConfigVersion(Context context) {
        return prefs(context).getString(KEY_SERVER_CONFIG_VERSION, null);
    }

    public static void setServerConfigVersion(Context context, String version) {
        prefs(context).edit().putString(KEY_SERVER_CONFIG_VERSION, version).commit();
    }

    /**
     * Sound is on until it is switched off.
     */
    public static boolean getSoundEnable(Context context) {
        return prefs(context).getBoolean(KEY_SOUND_ENABLE, true);
    }

    public static void setSoundEnable(Context context, boolean enable) {
        prefs(context).edit().putBoolean(KEY_SOUND_ENABLE, enable).commit();
    }

    public static String getValue(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static void setValue(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }
}
