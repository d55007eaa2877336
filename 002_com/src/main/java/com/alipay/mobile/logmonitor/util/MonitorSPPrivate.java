/*
 * Per-process singleton for long values. The file name is "MonitorPrivate_" plus the process alias
 * from the logging framework, opened in MODE_PRIVATE, so each process keeps its own file. Unlike
 * the multi-process caches, getInstance opens the preferences only once and then reuses them.
 */
package com.alipay.mobile.logmonitor.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class MonitorSPPrivate {
    private static MonitorSPPrivate instance;
    private Context context;
    private String prefsName = "MonitorPrivate_";
    public SharedPreferences prefs;

    private MonitorSPPrivate(Context context2) {
        this.context = context2;
        // The alias is read once at construction, so the file name is fixed for the instance's
        // lifetime.
        this.prefsName += LoggerFactory.getProcessInfo().getProcessAlias();
    }

    public static MonitorSPPrivate getInstance() {
        if (instance == null) {
            throw new IllegalStateException("need createInstance befor use");
        }
        if (instance.prefs == null) {
            instance.prefs = instance.context.getSharedPreferences(instance.prefsName, Context.MODE_PRIVATE);
        }
        return instance;
    }

    /**
     * Only the first context is stored; later calls return the existing instance.
     */
    public static MonitorSPPrivate createInstance(Context context2) {
        MonitorSPPrivate monitorSPPrivate;
        synchronized (MonitorSPPrivate.class) {
            if (instance == null) {
                instance = new MonitorSPPrivate(context2);
            }
            monitorSPPrivate = instance;
        }
        return monitorSPPrivate;
    }

    public final void putLong(String str, long j) {
        this.prefs.edit().putLong(str, j).commit();
    }

    /**
     * Unlike putLong's commit, apply updates memory at once and writes to disk in the background.
     */
    public final void putLongAsync(String str, long j) {
        this.prefs.edit().putLong(str, j).apply();
    }

    public final long getLong(String str, long j) {
        return this.prefs.getLong(str, j);
    }
}
