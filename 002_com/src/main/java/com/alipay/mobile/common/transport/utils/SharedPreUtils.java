package com.alipay.mobile.common.transport.utils;

import android.content.Context;

/**
 * Values the network layer keeps in its own settings file, readable from each of the app's
 * processes.
 */
public class SharedPreUtils {
    private static final String SP_NAME = "transport_shared_pre";

    /**
     * 0 when the key was never written.
     */
    public static long getLonggData(Context context, String key) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_MULTI_PROCESS).getLong(key, 0L);
    }

    public static void putData(Context context, String key, long value) {
        context.getSharedPreferences(SP_NAME, Context.MODE_MULTI_PROCESS).edit().putLong(key, value).apply();
    }
}
