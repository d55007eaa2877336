package com.alipay.pushsdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A SharedPreferences file of the push service; subclasses name the file. A missing string reads
 * as null.
 */
public abstract class PushPreferencesBase {
    private final SharedPreferences preferences;

    protected PushPreferencesBase(Context context) {
        this.preferences = context.getSharedPreferences(getPreferencesName(), Context.MODE_PRIVATE);
    }

    public abstract String getPreferencesName();

    public String getString(String key) {
        return this.preferences.getString(key, null);
    }

    /** Writes at once; false when the write failed. */
    public boolean putString(String key, String value) {
        return this.preferences.edit().putString(key, value).commit();
    }

    /**
     * 0 when the key was never written.
     */
    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defValue) {
        return this.preferences.getLong(key, defValue);
    }

    public boolean putLong(String key, long value) {
        return this.preferences.edit().putLong(key, value).commit();
    }
}
