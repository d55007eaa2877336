/*
 * Stores in one private SharedPreferences file whether a service is marked deprecated, either for
 * all users or for a single user. The global flag uses the key "all", and each per-user flag uses
 * the user ID itself as its key. Every reader and writer catches any Throwable. A failed read
 * therefore answers false ("not deprecated"), and a failed write is dropped silently.
 */
package com.alipay.security.mobile.bracelet.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.alipay.security.mobile.util.CommonUtils;

public class AdapterSettingsStorage {
    public static final String PRIVATE_PREFS_NAME = "wearable_settings";

    public static final String KEY_NAME_DEPRECATED_ALL = "all";

    public static boolean isServiceDeprecated(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PRIVATE_PREFS_NAME, Context.MODE_PRIVATE);
            return sharedPreferences.getBoolean(KEY_NAME_DEPRECATED_ALL, false);
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * A blank user ID counts as not deprecated without touching storage.
     */
    public static boolean isServiceDeprecated(Context context, String userID) {
        if (CommonUtils.isBlank(userID)) {
            return false;
        }
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PRIVATE_PREFS_NAME, Context.MODE_PRIVATE);
            return sharedPreferences.getBoolean(userID, false);
        } catch (Throwable t) {
            return false;
        }
    }

    public static void setServiceDeprecated(Context context, String userID, boolean deprecated) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PRIVATE_PREFS_NAME, Context.MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            if (editor != null) {
                editor.putBoolean(userID, deprecated);
                // commit() writes synchronously before returning, and its boolean result is
                // ignored.
                editor.commit();
            }
        } catch (Throwable t) {
        }
    }

    public static void setServiceDeprecated(Context context, boolean deprecated) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PRIVATE_PREFS_NAME, Context.MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            if (editor != null) {
                editor.putBoolean(KEY_NAME_DEPRECATED_ALL, deprecated);
                editor.commit();
            }
        } catch (Throwable t) {
        }
    }
}
