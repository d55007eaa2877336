/*
 * Wraps one Android SharedPreferences file, chosen when the object is built. Getters fall back to
 * the caller's default, and each setter writes one key through apply(). The file name joins
 * GROUP_PREFIX, the group and the current user id, so each user keeps separate values for the same
 * group. The user id is read only once, so an instance keeps using the user who was current when
 * it was built.
 */
package com.alipay.android.phone.discovery.o2ohome.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.android.phone.o2o.o2ocommon.util.GlobalConfigHelper;
import com.alipay.mobile.framework.AlipayApplication;

public class SharedCacheHelper {
    public static final String GROUP_PREFIX = "com.alipay.android.phone.discovery.o2ohome.";
    private SharedPreferences preferences;

    /**
     * Mode 0 is Context.MODE_PRIVATE, so the file is private to this app.
     */
    public SharedCacheHelper(String group) {
        // One preferences file per group and current user
        this.preferences = ((Context) AlipayApplication.getInstance().getApplicationContext()).getSharedPreferences(GROUP_PREFIX + group + GlobalConfigHelper.getCurUserId(), 0);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return this.preferences.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return this.preferences.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return this.preferences.getLong(key, defValue);
    }

    public String getString(String key, String defValue) {
        return this.preferences.getString(key, defValue);
    }

    /**
     * apply() updates the in-memory copy at once and writes to disk in the background, so a read
     * right after the set sees the new value.
     */
    public void setBoolean(String key, boolean value) {
        this.preferences.edit().putBoolean(key, value).apply();
    }

    public void setInt(String key, int value) {
        this.preferences.edit().putInt(key, value).apply();
    }

    public void setLong(String key, long value) {
        this.preferences.edit().putLong(key, value).apply();
    }

    public void setString(String key, String value) {
        this.preferences.edit().putString(key, value).apply();
    }
}
