/*
 * Records one scan start. It reads the static sequence and lastScanTime fields of ScanLogLauncher,
 * writes a debug trace and a behaviour event, and then calls ScanLogLauncher.logScanExit().
 */
package com.alipay.mobile.scan.util;

import android.os.SystemClock;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class BootRecordThread extends Thread {

    @Override
    public final void run() {
        // The difference is computed before the check, and it is only used when lastScanTime is
        // positive. Example: elapsedRealtime 5000 and lastScanTime 3200 give 1800.
        long timeElapsed = SystemClock.elapsedRealtime() - ScanLogLauncher.lastScanTime;
        if (ScanLogLauncher.lastScanTime > 0) {
            LoggerFactory.getTraceLogger().debug("ScanBehaviorRecorder", "start[" + ScanLogLauncher.sequence + "]:" + timeElapsed);
        } else {
            LoggerFactory.getTraceLogger().debug("ScanBehaviorRecorder", "start[" + ScanLogLauncher.sequence + "]");
        }
        
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("UC-SCANAPP-1506171-11");
        behavor.setSeedID("ScanBoot"); // 点位ID
        behavor.setAppID("10000007");//服务号
        behavor.addExtParam("index", String.valueOf(ScanLogLauncher.sequence));
        // With lastScanTime at 0 the event carries only the index, so a missing start time never
        // shows up as a huge elapsed value.
        if (ScanLogLauncher.lastScanTime > 0) {
            behavor.addExtParam("timeElapsed", String.valueOf(timeElapsed));
        }
        LoggerFactory.getBehavorLogger().event("event", behavor);

        // Called last, after this record's trace and event have been built from the shared fields.
        ScanLogLauncher.logScanExit();
    }
}
