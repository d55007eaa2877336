package com.alipay.android.phone.mobilesdk.apm.strictmode;

import android.os.StrictMode;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Turns on StrictMode detection for the calling thread and the VM, logging each violation; the
 * agent starts it only when the APM switch for strict mode is on.
 */
public class StrictModeDetector {
    private static final String TAG = "StrictModeDetector";
    private static StrictModeDetector instance;
    private boolean started = false;

    private StrictModeDetector() {
    }

    public static synchronized StrictModeDetector getInstance() {
        if (instance == null) {
            instance = new StrictModeDetector();
        }
        return instance;
    }

    public synchronized void start() {
        if (this.started) {
            return;
        }
        this.started = true;
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build());
        LoggerFactory.getTraceLogger().info(TAG, "start");
    }
}
