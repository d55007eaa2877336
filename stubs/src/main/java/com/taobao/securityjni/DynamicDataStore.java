/*
 * Stand-in for the key-value store of another maker's wireless security SDK (a native library the
 * build cannot have). Only the members the project calls. Without the SDK the values are kept in
 * a private preferences file of the app, as plain text.
 */
package com.taobao.securityjni;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

public class DynamicDataStore {
    private static final String PREFS_NAME = "securityjni_dynamic_data_store";

    private final SharedPreferences prefs;

    public DynamicDataStore(ContextWrapper context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The stored value, or null when the key was never put. */
    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
