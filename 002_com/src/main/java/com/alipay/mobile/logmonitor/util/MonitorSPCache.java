/*
 * Process-wide singleton around the "MonitorCache" preferences file, used to store and remove long
 * values. createInstance must run once with a Context before getInstance, which throws
 * IllegalStateException until then and refreshes the public prefs field that every accessor reads.
 */
package com.alipay.mobile.logmonitor.util;

import android.content.Context;
import android.content.SharedPreferences;

public class MonitorSPCache {
    private static MonitorSPCache instance;
    private Context context;
    public SharedPreferences prefs;

    private MonitorSPCache(Context context2) {
        this.context = context2;
    }

    public static MonitorSPCache getInstance() {
        if (instance == null) {
            throw new IllegalStateException("need createInstance befor use");
        }
        // Reopened on every call, so each caller sees the file again. MODE_MULTI_PROCESS lets
        // writes from other processes be reloaded.
        instance.prefs = instance.context.getSharedPreferences("MonitorCache", Context.MODE_MULTI_PROCESS);
        return instance;
    }

    /**
     * Only the first call's context is kept; later calls return the existing instance and ignore
     * their argument.
     */
    public static MonitorSPCache createInstance(Context context2) {
        MonitorSPCache monitorSPCache;
        synchronized (MonitorSPCache.class) {
            if (instance == null) {
                instance = new MonitorSPCache(context2);
            }
            monitorSPCache = instance;
        }
        return monitorSPCache;
    }

    public final void remove(String str) {
        this.prefs.edit().remove(str).commit();
    }

    /**
     * commit writes synchronously, so the value is saved by the time this returns.
     */
    public final void putLong(String str, long j) {
        this.prefs.edit().putLong(str, j).commit();
    }

    public final long getLong(String str, long j) {
        return this.prefs.getLong(str, j);
    }

    public final SharedPreferences.Editor getEditor() {
        return this.prefs.edit();
    }
}
