/*
 * Preloads the wrapper's resources through its resources manager at top thread priority. It logs
 * the elapsed time on success and logs any Throwable as an error.
 */
package com.alipay.mobile.quinox.application;

import android.os.Process;
import android.os.SystemClock;

import com.alipay.mobile.quinox.utils.TraceLogger;

class PreloadResourceRunnable implements Runnable {

    final LauncherApplicationWrapper wrapper;
    PreloadResourceRunnable(LauncherApplicationWrapper wrapper){
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        try {
            long start = SystemClock.elapsedRealtime();
            // -20 is the most urgent Android thread priority. If setting it fails, the preload is
            // skipped and the failure goes to the error log.
            Process.setThreadPriority(-20);
            wrapper.mResourcesManager.preload();
            TraceLogger.i("LauncherApplication", "preload resource finished, cost:" + (SystemClock.elapsedRealtime() - start));
        } catch (Throwable tr) {
            TraceLogger.e("LauncherApplication", "preload resource failed.", tr);
        }
    }
}
