/*
 * Measures elapsed wall-clock time per named task. start records the current milliseconds under a
 * name; stop logs the difference at debug level and forgets the name, so the same name can be
 * timed again.
 */
package com.alipay.android.phone.wallet.standalone.core;

import com.alipay.android.phone.wallet.standalone.util.StandAloneLogger;

import java.util.HashMap;
import java.util.Locale;

public final class TickTimer {
    
    /**
     * Maps each task name to its start time in milliseconds; an entry lives from start until the
     * matching stop.
     */
    private static HashMap startTimes = new HashMap();
    
    public static void start(String str) {
        if (startTimes.containsKey(str)) {
            StandAloneLogger.getInstance();
            StandAloneLogger.logDebug("StandAlone_tick", str + " is already started");
        }
        // Starting a name twice overwrites the earlier time, so stop measures from the later
        // start.
        startTimes.put(str, Long.valueOf(System.currentTimeMillis()));
    }
    
    public static void stop(String str) {
        if (startTimes.containsKey(str)) {
            long longValue = ((Long) startTimes.get(str)).longValue();
            long currentTimeMillis = System.currentTimeMillis();
            StandAloneLogger.getInstance();
            StandAloneLogger.logDebug("StandAlone_tick", String.format(Locale.getDefault(), "work %s cost %d ms", str, Long.valueOf(currentTimeMillis - longValue)));
            startTimes.remove(str);
            return;
        }
        StandAloneLogger.getInstance();
        // A stop without a start only logs; nothing is removed or measured.
        StandAloneLogger.logDebug("StandAlone_tick", str + "is NOT started");
    }
}
