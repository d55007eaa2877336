package com.alipay.mobile.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A small key-value cache kept in the app's shared preferences, one instance per process.
 */
public class CacheSet {
    private static final String PREFS_NAME = "alipay_cache_set";
    private static CacheSet instance;

    private final SharedPreferences preferences;

    private CacheSet(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized CacheSet getInstance(Context context) {
        if (instance == null) {
            instance = new CacheSet(context.getApplicationContext() == null ? context : context.getApplicationContext());
        }
        return instance;
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
