/*
 * On API level 23 only, asks the context once for the sensor system service and measures the
 * elapsed time around that call. The public entry point makes a new instance for each call and
 * logs any Throwable instead of rethrowing it, so the caller carries on.
 */
package com.alipay.mobile.quinox.utils.crash;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import com.alipay.mobile.quinox.utils.TraceLogger;

public class CrashBypass {
    private static final String TAG = "CrashBypass";

    public static void bypassCrashes(Context context){
        try{
        new CrashBypass().bypassGetSystemServiceCrash23(context);
        }catch(Throwable throwable){
            TraceLogger.w(TAG, throwable);
        }
    }

    /**
     * Fetches the sensor service once on API 23.
     *
     * @see Context#getSystemService(String)
     */
    private void bypassGetSystemServiceCrash23(Context context) {
        // Every other API level returns here without touching the context.
        if (Build.VERSION.SDK_INT != 23){
            return;
        }

        long t1 = SystemClock.elapsedRealtime();
        context.getSystemService(Context.SENSOR_SERVICE);
        long t2 = SystemClock.elapsedRealtime();
        new StringBuilder("bypassGetSystemServiceCrash23 time:").append(t2 - t1);
    }
}
