/*
 * Runs the wrapper's internalPreload as a Callable, raises its thread's priority first, and logs
 * how long the preload took. It returns true whenever internalPreload returns normally.
 */
package com.alipay.mobile.quinox.application;

import android.os.Process;
import android.os.SystemClock;

import com.alipay.mobile.quinox.utils.TraceLogger;

import java.util.concurrent.Callable;

class HuaweiPreloadCallable implements Callable<Boolean> {
    final LauncherApplicationWrapper wrapper;
    HuaweiPreloadCallable(LauncherApplicationWrapper wrapper){
        this.wrapper = wrapper;
    }

    @Override
    public Boolean call() {
        final long startTime = SystemClock.uptimeMillis();
        TraceLogger.i("LauncherApplication","huawei preload started.");
        try {
            // -18 is a high Android thread priority, where lower values are more urgent. A failure
            // to set it is only logged.
            Process.setThreadPriority(-18);
        }catch (Throwable tr){
            TraceLogger.w("LauncherApplication",tr);
        }
        wrapper.internalPreload();
        long costTime = SystemClock.uptimeMillis() - startTime;
        String msg =  "huawei preload end, costTime: " + costTime + "ms";

        TraceLogger.i("LauncherApplication",msg);
        return true;
    }
}
