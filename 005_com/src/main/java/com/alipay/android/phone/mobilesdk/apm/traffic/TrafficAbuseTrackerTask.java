package com.alipay.android.phone.mobilesdk.apm.traffic;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Process;

import com.alipay.android.phone.mobilesdk.apm.util.APMUtil;
import com.alipay.android.phone.mobilesdk.apm.util.APMTimerJob;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.HashMap;

/**
 * On each run, reads the bytes this app's uid received and sent since the run before, and reports
 * the period when they pass the abuse threshold.
 */
public class TrafficAbuseTrackerTask extends APMTimerJob {
    private static final String TAG = "TrafficAbuseTrackerTask";
    /** 10 MB in one tracking period counts as abuse. */
    private static final long ABUSE_THRESHOLD_BYTES = 10L * 1024 * 1024;

    private final Context context;
    private long lastRxBytes = -1;
    private long lastTxBytes = -1;

    public TrafficAbuseTrackerTask(Context context) {
        this.context = context;
    }

    @Override
    protected void run() {
        int uid = Process.myUid();
        long rx = TrafficStats.getUidRxBytes(uid);
        long tx = TrafficStats.getUidTxBytes(uid);
        if (rx == TrafficStats.UNSUPPORTED || tx == TrafficStats.UNSUPPORTED) {
            return;
        }
        if (this.lastRxBytes >= 0) {
            long rxDelta = rx - this.lastRxBytes;
            long txDelta = tx - this.lastTxBytes;
            LoggerFactory.getTraceLogger().info(TAG, "rx: " + rxDelta + ", tx: " + txDelta);
            if (rxDelta + txDelta >= ABUSE_THRESHOLD_BYTES) {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("rxBytes", String.valueOf(rxDelta));
                params.put("txBytes", String.valueOf(txDelta));
                params.put("activities", APMUtil.getActivityStack(this.context, ","));
                APMUtil.report("traffic", "abuse", params);
            }
        }
        this.lastRxBytes = rx;
        this.lastTxBytes = tx;
    }
}
