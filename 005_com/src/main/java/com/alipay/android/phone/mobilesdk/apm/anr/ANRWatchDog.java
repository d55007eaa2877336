package com.alipay.android.phone.mobilesdk.apm.anr;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.android.phone.mobilesdk.apm.anr.old.ANRError;
import com.alipay.android.phone.mobilesdk.apm.util.APMTimerJob;
import com.alipay.android.phone.mobilesdk.apm.util.APMUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.HashMap;

/**
 * Each run posts a tick to the main looper; when the tick of the run before has not been handled
 * by then, the main thread has stalled for a whole period, and the stall is reported with the main
 * thread's stack, once a stall.
 */
public class ANRWatchDog extends APMTimerJob {
    private static final String TAG = "ANRWatchDog";

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean tickPending = false;
    private boolean reported = false;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            ANRWatchDog.this.tickPending = false;
        }
    };

    public ANRWatchDog(Context context) {
        this.context = context;
    }

    @Override
    protected void run() {
        if (this.tickPending) {
            if (!this.reported) {
                this.reported = true;
                ANRError error = ANRError.NewMainOnly();
                LoggerFactory.getTraceLogger().error(TAG, "main thread stalled", error);
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("stack", android.util.Log.getStackTraceString(error));
                params.put("activities", APMUtil.getActivityStack(this.context, ","));
                APMUtil.report("anr", "watchdog", params);
            }
            return;
        }
        this.reported = false;
        this.tickPending = true;
        this.mainHandler.post(this.ticker);
    }
}
