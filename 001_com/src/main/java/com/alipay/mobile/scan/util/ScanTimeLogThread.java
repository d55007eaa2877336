/*
 * Sends one behavior event with three scan timing values and a success flag, on its own thread.
 * The constructor stores the values. run sends each one as text, with the flag in an extra param.
 */
package com.alipay.mobile.scan.util;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class ScanTimeLogThread extends Thread {

    final long firstTime;

    final long secondTime;

    final long thirdTime;

    final boolean scanSuccess;

    ScanTimeLogThread(long firstTime, long secondTime, long thirdTime, boolean scanSuccess)
    {
        this.firstTime = firstTime;
        this.secondTime = secondTime;
        this.thirdTime = thirdTime;
        this.scanSuccess = scanSuccess;
        // Never runs; only references ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run()
    {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("android-scan-time-record");
        behavor.setSeedID("scan.str");
        behavor.setAppID("10000007");
        behavor.setParam1(String.valueOf(firstTime));
        behavor.setParam2(String.valueOf(secondTime));
        behavor.setParam3(String.valueOf(thirdTime));
        // The flag travels as "true" or "false" under the ScanResult key, not as a numbered param.
        behavor.addExtParam("ScanResult", String.valueOf(scanSuccess));
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }
}
