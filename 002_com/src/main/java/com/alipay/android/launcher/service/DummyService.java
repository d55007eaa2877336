/*
 * Sends a single performance record through MonitorLogger and flushes it, the first time this
 * service gets a start command with no extras in a process. Later starts only write a trace line.
 * Starts that carry extras do nothing.
 */
package com.alipay.android.launcher.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.alipay.mobile.quinox.utils.MonitorLogger;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.util.HashMap;

public class DummyService extends Service {
    private static final String TAG = "DummyService";
    /**
     * Static, so the flag outlives any one instance of the service but resets with the process. It
     * is set in finally, so a failed report still counts as the first start and is not tried
     * again.
     */
    static boolean bAlive = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Any extras mean an early not-sticky return. bAlive stays untouched and nothing is
        // reported or traced.
        if (intent != null && intent.getExtras() != null && intent.getExtras().size() > 0) {
            return START_NOT_STICKY;
        }

        if (!bAlive) {
            // Report the first start of this service once per process.
            try {
                HashMap hashMap = new HashMap();
                Object createPerformanceBuilderObject = MonitorLogger.createPerformanceBuilderObject();
                MonitorLogger.performance(MonitorLogger.invokePerformanceBuilder(createPerformanceBuilderObject, "nativedaemon", Integer.toString(1), "dummy", "dummy", hashMap));
                MonitorLogger.flush(false);
            } catch (Throwable e) {
                TraceLogger.w(TAG, e);
            } finally {
                bAlive = true;
            }
            TraceLogger.i(TAG, "d d s l");
        } else {
            TraceLogger.i(TAG, "d d s e");
        }

        // Only starts without extras reach this call, which takes Service's default return value.
        return super.onStartCommand(intent, flags, startId);
    }
}
