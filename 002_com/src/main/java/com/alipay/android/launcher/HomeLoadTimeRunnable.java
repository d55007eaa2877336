/*
 * Reports how long the home screen took to load, once per process. The elapsed time since
 * startTime is sent as a home_load_time record, with param2 "1" when this app version starts for
 * the first time and "0" otherwise. The shared static StartupPerformanceHelper.homeLoaded flag
 * stops later runs from reporting again.
 */
package com.alipay.android.launcher;

import android.os.SystemClock;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;
import com.alipay.mobile.quinox.utils.TraceLogger;

final class HomeLoadTimeRunnable implements Runnable {
    final long startTime;
    final boolean firstTime;

    HomeLoadTimeRunnable(long startTime, boolean firstTime) {
        this.startTime = startTime;
        this.firstTime = firstTime;
    }

    public final void run() {
        if (!StartupPerformanceHelper.homeLoaded) {
            // Both ends use elapsed realtime, so wall-clock changes do not affect the result; e.g.
            // a start of 10000 and a run at 12500 give 2500.
            long time_home__load = SystemClock.elapsedRealtime() - this.startTime;
            Performance.Builder builder = new Performance.Builder();
            builder.setSubType("home_load_time");
            builder.setParam1(String.valueOf(time_home__load));
            builder.setParam2(String.valueOf(this.firstTime ? "1" : "0"));
            LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, builder.build());
            TraceLogger.i("StartupPerformance", "home load time :" + time_home__load);
            StartupPerformanceHelper.homeLoaded = true;
        }
    }
}
