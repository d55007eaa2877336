/*
 * A content provider that gives other processes typed access to the private "NewPedoMeter_private"
 * preferences through call(). The method name picks a get or put of a string, boolean or int, or a
 * clear of everything, and the key and value travel in the extras Bundle. onCreate opens those
 * preferences and, when they are empty, first fills them from the older multi-process
 * "NewPedoMeter" file. call reopens the preferences if onCreate failed to open them. Cursor
 * queries are not served.
 */
package com.alipay.android.phone.businesscommon.healthcommon.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.healthcommon.log.MdapLogger;

import java.util.Map;

public class StepSPProvider extends BaseSPProvider {
    /**
     * Opened in onCreate, or lazily in call. It stays null if both attempts throw.
     */
    private SharedPreferences preferences;

    @Override
    public boolean onCreate() {
        try {
            this.preferences = getContext().getSharedPreferences("NewPedoMeter_private", Context.MODE_PRIVATE);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("PedoMeter", e);
        }
        migrateOldSpIfNeeded(getContext());
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // No cursor data is served; all access goes through call.
        return null;
    }

    // Copies step data from the old shared "NewPedoMeter" prefs into the private prefs when those are still empty
    public static void migrateOldSpIfNeeded(Context context) {
        try {
            SharedPreferences sp = context.getSharedPreferences("NewPedoMeter_private", Context.MODE_PRIVATE);
            Map newMap = sp.getAll();
            // Any existing entry in the private file means this method leaves the old file
            // untouched.
            if (newMap != null && newMap.size() != 0) {
                LoggerFactory.getTraceLogger().info("PedoMeter", "SP no need migrate");
                return;
            }
            LoggerFactory.getTraceLogger().info("PedoMeter", "SP NewPedoMeter_private == null or size == 0 init");
            // MODE_MULTI_PROCESS lets this read see writes made by other processes.
            SharedPreferences mp = context.getSharedPreferences("NewPedoMeter", Context.MODE_MULTI_PROCESS);
            Map<String, ?> oldMap = mp.getAll();
            if (oldMap != null && oldMap.size() > 0) {
                // Only stepRecord, firstStep and step_not_keep_reg are copied. A missing string is
                // written as null and a missing flag as false.
                SharedPreferences.Editor editor = sp.edit();
                String stepRecord = mp.getString("stepRecord", null);
                editor.putString("stepRecord", stepRecord);
                String firstStep = mp.getString("firstStep", null);
                editor.putString("firstStep", firstStep);
                boolean isNotKeepReg = mp.getBoolean("step_not_keep_reg", false);
                editor.putBoolean("step_not_keep_reg", isNotKeepReg);
                // commit writes synchronously, so the data is on disk before the migration event
                // is logged.
                editor.commit();
                LoggerFactory.getTraceLogger().info("PedoMeter", "SP migrate completed stepRecord : " + stepRecord + " firstStep : " + firstStep + " step_not_keep_reg : " + isNotKeepReg);
                // Only a run that actually copies data reports "migrate_sp".
                new MdapLogger("migrate_sp").commit();
                return;
            }
            LoggerFactory.getTraceLogger().info("PedoMeter", "SP oldMap == null");
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("PedoMeter", "SP migrate error", e);
        }
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (this.preferences == null) {
            try {
                this.preferences = getContext().getSharedPreferences("NewPedoMeter_private", Context.MODE_PRIVATE);
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("PedoMeter", e);
            }
        }
        Bundle result = null;
        // 65535 marks an unknown method name. No case in the second switch matches it, so an
        // unknown name does nothing and returns null.
        char c = 65535;
        switch (method) {
            case "put_boolean":
                c = 2;
                break;
            case "destroy_all":
                c = 6;
                break;
            case "put_int":
                c = 4;
                break;
            case "get_int":
                c = 5;
                break;
            case "get_boolean":
                c = 3;
                break;
            case "put_string":
                c = 0;
                break;
            case "get_string":
                c = 1;
                break;
            default:
                break;
        }
        switch (c) {
            case 0:
                // Put cases read "key" and "value" from the extras and return null. Get cases read
                // "key" and "default_value" and return a new Bundle holding the result under
                // "value".
                String key = extras.getString("key");
                String value = extras.getString("value");
                this.preferences.edit().putString(key, value).commit();
                break;
            case 1:
                String key2 = extras.getString("key");
                String defValue = extras.getString("default_value");
                String returnValue = this.preferences.getString(key2, defValue);
                result = new Bundle();
                result.putString("value", returnValue);
                break;
            case 2:
                String key3 = extras.getString("key");
                // A missing "value" extra reads as false here, 0 in the int put and null in the
                // string put, and that default is what gets stored.
                boolean value2 = extras.getBoolean("value");
                this.preferences.edit().putBoolean(key3, value2).commit();
                break;
            case 3:
                String key4 = extras.getString("key");
                boolean defValue2 = extras.getBoolean("default_value");
                boolean returnValue2 = this.preferences.getBoolean(key4, defValue2);
                result = new Bundle();
                result.putBoolean("value", returnValue2);
                break;
            case 4:
                String key5 = extras.getString("key");
                int value3 = extras.getInt("value");
                this.preferences.edit().putInt(key5, value3).commit();
                break;
            case 5:
                String key6 = extras.getString("key");
                int defValue3 = extras.getInt("default_value");
                int returnValue3 = this.preferences.getInt(key6, defValue3);
                result = new Bundle();
                result.putInt("value", returnValue3);
                break;
            case 6:
                // Clears every key in the private preferences, migrated data included. A later
                // migration run would then copy from the old file again if that file still holds
                // data.
                this.preferences.edit().clear().commit();
                break;
        }
        return result;
    }
}
