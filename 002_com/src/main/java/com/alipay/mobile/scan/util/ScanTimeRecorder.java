/*
 * Runnable that sends one scan-time behaviour event carrying a start time, end time and cost, plus
 * whether the scan succeeded.
 */
package com.alipay.mobile.scan.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 * 识码时长收集
 */
final class ScanTimeRecorder implements Runnable {
    final long startTime;
    final long endTime;
    final long costTime;
    final boolean scanSucceeded;

    ScanTimeRecorder(long startTime, long endTime, long costTime, boolean scanSucceeded) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.costTime = costTime;
        this.scanSucceeded = scanSucceeded;
    }

    @Override
    public final void run() {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("android-scan-time-record");
        behavor.setSeedID("scan.str");
        behavor.setAppID("10000007");
        behavor.setBehaviourPro("Scan");
        // All three times are sent as given, with no check for zero, and costTime is not
        // recomputed from endTime minus startTime here.
        behavor.setParam1(String.valueOf(startTime));
        behavor.setParam2(String.valueOf(endTime));
        behavor.setParam3(String.valueOf(costTime));
        // The outcome is sent as the string "true" or "false".
        behavor.addExtParam("ScanResult",
                String.valueOf(scanSucceeded));
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }
}
