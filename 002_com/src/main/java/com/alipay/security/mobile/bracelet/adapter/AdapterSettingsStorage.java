/*
 * Persists fallback flags in the private shared preferences file wearable_settings: one global
 * boolean under the key all, and one boolean per user keyed by the user ID string itself. Reads
 * default to false and swallow any Throwable, so a failed read reports not deprecated. Writes use
 * a synchronous commit, and a failed write is dropped without notice.
 */
package com.alipay.security.mobile.bracelet.adapter;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.security.mobile.util.CommonUtils;

public class AdapterSettingsStorage {
    public static final String PRIVATE_PREFS_NAME = "wearable_settings";
    public static final String KEY_NAME_DEPRECATED_ALL = "all";

    /**
     * Reads the global flag; any failure, a null context included, yields false.
     */
    public static boolean isServiceDeprecated(Context context) {
        boolean isDeprecated = false;
        SharedPreferences sharedPref = null;
        try {
            sharedPref = context.getSharedPreferences(PRIVATE_PREFS_NAME, Context.MODE_PRIVATE);
            isDeprecated = sharedPref.getBoolean(KEY_NAME_DEPRECATED_ALL, false);
        } catch (Throwable e) {
        }
        return isDeprecated;
    }

    public static void setServiceDeprecated(Context context, boolean deprecate) {
        SharedPreferences sharedPref = null;
        SharedPreferences.Editor editor = null;
        try {
            sharedPref = context.getSharedPreferences(PRIVATE_PREFS_NAME, Context.MODE_PRIVATE);
            editor = sharedPref.edit();

            if (editor != null) {
                editor.putBoolean(KEY_NAME_DEPRECATED_ALL, deprecate);
                editor.commit();
            }
        } catch (Throwable e) {
        }
    }

    /**
     * A blank user ID is never looked up and gives false, so only the global flag can apply to it.
     */
    public static boolean isServiceDeprecated(Context context, String userId) {
        boolean isDeprecated = false;
        if (!CommonUtils.isBlank(userId)) {
            SharedPreferences sharedPref = null;
            try {
                sharedPref = context.getSharedPreferences(PRIVATE_PREFS_NAME, Context.MODE_PRIVATE);
                isDeprecated = sharedPref.getBoolean(userId, false);
            } catch (Throwable e) {
            }
        }
        return isDeprecated;
    }

    /**
     * Writes the per-user flag that isServiceDeprecated(Context, String) reads back; the commit
     * runs on the calling thread.
     */
    public static void setServiceDeprecated(Context context, String userId, boolean deprecate) {
        SharedPreferences sharedPref = null;
        SharedPreferences.Editor editor = null;
        try {
            sharedPref = context.getSharedPreferences(PRIVATE_PREFS_NAME, Context.MODE_PRIVATE);
            editor = sharedPref.edit();

            if (editor != null) {
                editor.putBoolean(userId, deprecate);
                editor.commit();
            }
        } catch (Throwable e) {
        }
    }
}
