/*
 * Singleton holding int and long values in the "MonitorMulti" preferences file. createInstance
 * must be called first; getInstance throws IllegalStateException until then and reassigns prefs on
 * every call, so the accessors depend on being reached through getInstance rather than through a
 * reference kept from createInstance.
 */
package com.alipay.mobile.logmonitor.util;

import android.content.Context;
import android.content.SharedPreferences;

public class MonitorSPMulti {
    private static MonitorSPMulti instance;
    private Context context;
    private SharedPreferences prefs;

    private MonitorSPMulti(Context context2) {
        this.context = context2;
    }

    public static MonitorSPMulti getInstance() {
        if (instance == null) {
            throw new IllegalStateException("need createInstance befor use");
        }
        // Reopened on every call in multi-process mode, so values written by other processes
        // can be picked up.
        instance.prefs = instance.context.getSharedPreferences("MonitorMulti", Context.MODE_MULTI_PROCESS);
        return instance;
    }

    /**
     * The first call's context wins; any later call returns the same instance without using its
     * argument.
     */
    public static MonitorSPMulti createInstance(Context context2) {
        MonitorSPMulti monitorSPMulti;
        synchronized (MonitorSPMulti.class) {
            if (instance == null) {
                instance = new MonitorSPMulti(context2);
            }
            monitorSPMulti = instance;
        }
        return monitorSPMulti;
    }

    /**
     * A missing key yields 0.
     */
    public final int getInt(String str) {
        return this.prefs.getInt(str, 0);
    }

    /**
     * commit blocks until the write is saved.
     */
    public final void putInt(String str, int i) {
        this.prefs.edit().putInt(str, i).commit();
    }

    public final void putLong(String str, long j) {
        this.prefs.edit().putLong(str, j).commit();
    }

    public final long getLong(String str, long j) {
        return this.prefs.getLong(str, j);
    }
}
