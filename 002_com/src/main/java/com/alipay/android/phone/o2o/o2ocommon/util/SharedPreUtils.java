/*
 * Reads and writes single long and String values in one private SharedPreferences file obtained
 * from the launcher's application context. Each helper looks the file up again, catches any
 * exception and logs it. On failure reads return -1 or "", and writes or removals are skipped, so
 * callers never see an exception.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

/**
 * 本地缓存
 *
 */
public class SharedPreUtils {
    private static String logTag = "SharedPreUtils";

    public static final long getLongData(String key) {
        // -1 is both the missing-key default and the failure value, so a stored -1 cannot be told
        // apart from an absent key.
        long result = -1;
        try {
            result = getSharedPreferences().getLong(key, -1);
        } catch (Exception e) {
            O2OLog.getInstance().error(logTag, e);
        }
        return result;
    }

    /**
     * Every helper here shares the private file "lorrezo_sf_rpc". Keys from different callers must
     * not collide.
     */
    public static SharedPreferences getSharedPreferences() {
        return LauncherApplicationAgent.getInstance().getApplicationContext()
                .getSharedPreferences("lorrezo_sf_rpc", Context.MODE_PRIVATE);
    }

    public static final String getStringData(String key) {
        // An absent key and a read failure both yield "", never null.
        String result = "";
        try {
            result = getSharedPreferences().getString(key, "");
        } catch (Exception e) {
            O2OLog.getInstance().error("SharedPreUtils", e);
        }
        return result;
    }

    public static final void putData(String key, long data) {
        try {
            // apply() updates the in-memory values at once and writes to disk in the background,
            // so a following getLongData already sees the new value.
            getSharedPreferences().edit().putLong(key, data).apply();
        } catch (Exception e) {
            O2OLog.getInstance().error(logTag, e);
        }
    }

    public static final void putData(String key, String data) {
        try {
            getSharedPreferences().edit().putString(key, data).apply();
        } catch (Exception e) {
            O2OLog.getInstance().error("SharedPreUtils", e);
        }
    }

    public static final void removeData(String key) {
        try {
            getSharedPreferences().edit().remove(key).apply();
        } catch (Exception e) {
            O2OLog.getInstance().error("SharedPreUtils", "removeData", e);
        }
    }
}
