package com.alipay.mobile.common.logging.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Small values the logging keeps across runs, in the app's "logging_sp_cache" preferences.
 */
public class LoggingSPCache {

    private static volatile LoggingSPCache instance;
    private final SharedPreferences sp;

    private LoggingSPCache(Context context) {
        sp = context.getSharedPreferences("logging_sp_cache", Context.MODE_PRIVATE);
    }

    public static LoggingSPCache getInstance() {
        if (instance == null) {
            synchronized (LoggingSPCache.class) {
                if (instance == null) {
                    instance = new LoggingSPCache(LoggerFactory.getLogContext().getApplicationContext());
                }
            }
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    /**
     * Stores the value and waits until it is on disk.
     */
    public boolean putStringCommit(String key, String value) {
        return sp.edit().putString(key, value).commit();
    }
}
