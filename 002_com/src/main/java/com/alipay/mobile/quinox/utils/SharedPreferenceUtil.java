package com.alipay.mobile.quinox.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Hands out the app's SharedPreferences. getSharedPreferencesBottom goes to the given context
 * directly; the launcher application's own getSharedPreferences uses it to reach its base
 * context.
 */
public class SharedPreferenceUtil {
    private static final SharedPreferenceUtil sInstance = new SharedPreferenceUtil();

    public static SharedPreferenceUtil getInstance() {
        return sInstance;
    }

    /**
     * The package's default preferences, where the launch switches are kept.
     */
    public SharedPreferences getDefaultSharedPreference(Context context) {
        return getSharedPreferences(context, context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }

    public SharedPreferences getSharedPreferencesBottom(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
