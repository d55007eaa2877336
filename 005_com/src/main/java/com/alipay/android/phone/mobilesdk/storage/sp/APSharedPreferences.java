package com.alipay.android.phone.mobilesdk.storage.sp;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * One preferences file. Reads go to the file at once; puts, removes and clear gather in one
 * pending edit that commit or apply writes.
 */
public class APSharedPreferences {
    private final SharedPreferences sp;
    private SharedPreferences.Editor editor;

    public APSharedPreferences(Context context, String fileName, int mode) {
        this.sp = context.getSharedPreferences(fileName, mode);
    }

    private synchronized SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = sp.edit();
        }
        return editor;
    }

    private synchronized SharedPreferences.Editor takeEditor() {
        SharedPreferences.Editor pending = editor;
        editor = null;
        return pending;
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public boolean contains(String key) {
        return sp.contains(key);
    }

    public Map<String, ?> getAll() {
        return sp.getAll();
    }

    public boolean putString(String key, String value) {
        edit().putString(key, value);
        return true;
    }

    public boolean putInt(String key, int value) {
        edit().putInt(key, value);
        return true;
    }

    public boolean putLong(String key, long value) {
        edit().putLong(key, value);
        return true;
    }

    public boolean putBoolean(String key, boolean value) {
        edit().putBoolean(key, value);
        return true;
    }

    public boolean remove(String key) {
        edit().remove(key);
        return true;
    }

    public boolean clear() {
        edit().clear();
        return true;
    }

    /**
     * Writes the pending edit now; true when it was written (or nothing was pending).
     */
    public boolean commit() {
        SharedPreferences.Editor pending = takeEditor();
        return pending == null || pending.commit();
    }

    /**
     * Writes the pending edit in the background.
     */
    public void apply() {
        SharedPreferences.Editor pending = takeEditor();
        if (pending != null) {
            pending.apply();
        }
    }
}
