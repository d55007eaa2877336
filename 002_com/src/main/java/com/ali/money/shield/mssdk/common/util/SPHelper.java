/*
 * Provides static wrappers over Android SharedPreferences for booleans, floats, ints, longs and
 * strings. Every call resolves its store through getSharedPreferences: a null or empty name
 * selects the app's default preferences, and any other name selects a named file. Getters fall
 * back to the caller's default when the stored entry has another type. Setters write with apply,
 * so the call returns before the disk write finishes and reports no failure.
 */
package com.ali.money.shield.mssdk.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

public class SPHelper {

    /**
     * Returns defValue when the key is missing. It also returns defValue when the key holds a
     * non-boolean value; in that case the ClassCastException is printed and swallowed.
     */
    public static boolean getBoolean(Context context, String mssdkSPName, String key, boolean defValue) {
        SharedPreferences sp = getSharedPreferences(context, mssdkSPName);
        if (sp != null) {
            try {
                return sp.getBoolean(key, defValue);
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
        return defValue;
    }

    public static void putBoolean(Context context, String mssdkSPName, String key, boolean value) {
        // apply updates the in-memory copy at once and queues the file write. Another process
        // reading the same file may not see the value until that write lands.
        SharedPreferences.Editor editor = getSharedPreferences(context, mssdkSPName).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Falls back the same way as getBoolean. A key stored as an int makes getFloat throw
     * ClassCastException, which is printed, and defValue is returned.
     */
    public static float getFloat(Context context, String mssdkSPName, String key, float defValue) {
        SharedPreferences sp = getSharedPreferences(context, mssdkSPName);
        if (sp != null) {
            try {
                return sp.getFloat(key, defValue);
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
        return defValue;
    }

    public static void putFloat(Context context, String mssdkSPName, String key, float value) {
        SharedPreferences.Editor editor = getSharedPreferences(context, mssdkSPName).edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    /**
     * Values are not converted between types. A key holding the long 5 fails the cast, so defValue
     * comes back rather than 5.
     */
    public static int getInt(Context context, String mssdkSPName, String key, int defValue) {
        SharedPreferences sp = getSharedPreferences(context, mssdkSPName);
        if (sp != null) {
            try {
                return sp.getInt(key, defValue);
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
        return defValue;
    }

    public static void putInt(Context context, String mssdkSPName, String key, int value) {
        SharedPreferences.Editor editor = getSharedPreferences(context, mssdkSPName).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Returns defValue on a missing key or a type mismatch, like the other getters.
     */
    public static long getLong(Context context, String mssdkSPName, String key, long defValue) {
        SharedPreferences sp = getSharedPreferences(context, mssdkSPName);
        if (sp != null) {
            try {
                return sp.getLong(key, defValue);
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
        return defValue;
    }

    public static void putLong(Context context, String mssdkSPName, String key, long value) {
        SharedPreferences.Editor editor = getSharedPreferences(context, mssdkSPName).edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * The name picks the store: null or empty selects the default preferences, and "cfg" selects
     * the file "cfg". Reads and writes of a key must use the same name, because the two stores are
     * separate.
     */
    public static SharedPreferences getSharedPreferences(Context context, String mssdkSPName) {
        SharedPreferences sharedPreference;
        if (TextUtils.isEmpty(mssdkSPName)) {
            sharedPreference = PreferenceManager.getDefaultSharedPreferences(context);
        } else {
            // MODE_MULTI_PROCESS reloads the file when another process has changed it.
            sharedPreference = context.getSharedPreferences(mssdkSPName, Context.MODE_MULTI_PROCESS);
        }
        return sharedPreference;
    }

    /**
     * A key holding a number makes the string cast fail, so defValue is returned instead of a
     * converted value.
     */
    public static String getString(Context context, String mssdkSPName, String key, String defValue) {
        SharedPreferences sp = getSharedPreferences(context, mssdkSPName);
        if (sp != null) {
            try {
                return sp.getString(key, defValue);
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
        return defValue;
    }

    public static void putString(Context context, String mssdkSPName, String key, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context, mssdkSPName).edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Removing an absent key leaves the store unchanged. Like the setters, the change is applied
     * asynchronously.
     */
    public static void remove(Context context, String mssdkSPName, String key) {
        SharedPreferences.Editor editor = getSharedPreferences(context, mssdkSPName).edit();
        editor.remove(key);
        editor.apply();
    }
}
