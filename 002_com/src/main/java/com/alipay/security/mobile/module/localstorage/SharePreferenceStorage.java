package com.alipay.security.mobile.module.localstorage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Keeps the security SDK's small values in private shared preferences, one preferences file (table)
 * per use. a and b are the short names some callers use for the map write and the read.
 */
public class SharePreferenceStorage {

    public static String getDataFromSharePreference(Context context, String table, String key, String defValue) {
        if (context == null) {
            return defValue;
        }
        return context.getSharedPreferences(table, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void writeDataToSharePreference(Context context, String table, String key, String value) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences(table, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static void writeDataToSharePreference(Context context, String table, Map<String, String> values) {
        if (context == null || values == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(table, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.commit();
    }

    public static String readString(Context context, String table, String key, String defValue) {
        return getDataFromSharePreference(context, table, key, defValue);
    }

    public static void writeString(Context context, String table, String key, String value) {
        writeDataToSharePreference(context, table, key, value);
    }

    public static void a(Context context, String table, Map<String, String> values) {
        writeDataToSharePreference(context, table, values);
    }

    public static String b(Context context, String table, String key, String defValue) {
        return getDataFromSharePreference(context, table, key, defValue);
    }
}
