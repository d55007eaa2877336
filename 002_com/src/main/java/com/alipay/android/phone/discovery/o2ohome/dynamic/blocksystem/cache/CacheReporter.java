/*
 * Converts nanosecond timings to milliseconds and reports how long the home cache load waited.
 * checkCacheWaitTime logs a key business trace only above 5 seconds, plus a main-thread toast in
 * debug builds, while reportWaitTime always logs both durations as a performance record.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.cache;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;
import com.alipay.mobile.framework.AlipayApplication;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.HashMap;
import java.util.Map;

public class CacheReporter {

    /**
     * E.g. 2,500,000 ns gives 2.5 ms; the double division keeps the fraction.
     */
    public static double nsToMs(long val) {
        return (double) val / 1000000.0;
    }

    /**
     * 加载缓存的线程等待时间超过5s时上报
     */
    public static void checkCacheWaitTime(final long lastEclipse) {
        double cacheWaitLongLimit = 5000.0;
        double cacheWaitTime = CacheReporter.nsToMs(lastEclipse);
        // Strictly greater, so exactly 5000 ms is not reported, while 6,000,000,000 ns (6000 ms)
        // is.
        if (cacheWaitTime > cacheWaitLongLimit) {
            if (CommonUtils.isDebug) {
                Handler handler = new Handler(Looper.getMainLooper());
                // Posted to the main looper because this can run on a worker thread, as it does
                // from loadDiskCacheInWorker.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(AlipayApplication.getInstance().getApplicationContext(), "[DEBUG]:加载缓存线程池等待时间超过5s!!", Toast.LENGTH_SHORT).show();
                    }
                });
            }
            Map<String, String> param = new HashMap<>();
            param.put("time", String.valueOf(cacheWaitTime));
            LoggerFactory.getMonitorLogger().keyBizTrace("BIZ_O2O", "HOME_CACHE", "HOME_CACHE_WAIT_LONG", param);
        }
    }

    /**
     * Both arguments are nanoseconds; param1 carries the cache wait and param2 the thread wait,
     * each in milliseconds.
     */
    public static void reportWaitTime(long cacheWaitTime, long threadEclipseTime) {
        double cacheWaitMs = nsToMs(cacheWaitTime);
        double threadEclipseMs = nsToMs(threadEclipseTime);
        O2OLog.getInstance().debug("MIST-Home", String.format("cacheWaitTime : %s[ms], threadEclipseTime: %s[ms]", cacheWaitMs, threadEclipseMs));
        Performance performance = new Performance();
        performance.setSubType("O2O_HOME_CACHE_WAIT_TIME");
        performance.setParam1(String.valueOf(cacheWaitMs));
        performance.setParam2(String.valueOf(threadEclipseMs));
        LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance);
    }
}
