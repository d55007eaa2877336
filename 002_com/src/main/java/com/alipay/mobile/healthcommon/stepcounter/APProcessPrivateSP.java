/*
 * Stores longs and booleans in SharedPreferences whose file name ends in the current process
 * alias, so each process reads and writes its own file. Every call looks the file up again through
 * getPrivatePrefs. Writes commit synchronously and return whether they succeeded. A null context
 * makes writes return false and reads return the default.
 */
package com.alipay.mobile.healthcommon.stepcounter;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * 进程内的轻量级存储，按当前进程别名区分存储文件
 */
public class APProcessPrivateSP {

    private static SharedPreferences getPrivatePrefs(Context context) {
        // The alias comes from the logging framework's process info, so two processes that report
        // the same alias share one file.
        String processAlias = LoggerFactory.getProcessInfo().getProcessAlias();
        SharedPreferences sp = context.getSharedPreferences("PedoMeter_ProcessPrivate_" + processAlias,
                Context.MODE_PRIVATE);
        return sp;
    }

    /**
     * 存储长整形
     */
    public static boolean putLong(Context context, String key, long value) {
        if (context == null) {
            return false;
        }
        SharedPreferences.Editor editor = getPrivatePrefs(context)
                .edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    public static long getLong(Context context, String key) {
        // Zero doubles as the default, so a missing key and a stored 0 read the same.
        long value = 0;
        if (context != null) {
            value = getPrivatePrefs(context).getLong(key, value);
        }
        return value;
    }

    /**
     * 存储布尔
     */
    public static boolean putBoolean(Context context, String key, boolean value) {
        if (context == null) {
            return false;
        }
        SharedPreferences.Editor editor = getPrivatePrefs(context)
                .edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    public static boolean getBoolean(Context context, String key) {
        // False doubles as the default, so a missing key cannot be told apart from a stored false.
        boolean value = false;
        if (context != null) {
            value = getPrivatePrefs(context).getBoolean(key, value);
        }
        return value;
    }

    /**
     * 删除所有数据
     */
    public static boolean clear(Context context) {
        if (context == null) {
            return false;
        }
        SharedPreferences.Editor editor = getPrivatePrefs(context)
                .edit();
        // Clears only the calling process's file; the files of other process aliases keep their
        // data.
        editor.clear();
        return editor.commit();
    }

}
