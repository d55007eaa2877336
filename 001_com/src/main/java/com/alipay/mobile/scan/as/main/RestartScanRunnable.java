/*
 * Runnable posted by onNewIntent that asks the activity's scan fragment to restart scanning with
 * the new intent's extras, which may be null.
 */
package com.alipay.mobile.scan.as.main;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;

final class RestartScanRunnable implements Runnable {
    final Bundle bundle;
    final MainCaptureActivity activity;

    RestartScanRunnable(MainCaptureActivity captureActivity, Bundle bnd) {
        activity = captureActivity;
        bundle = bnd;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        // scanFragment is read when the task runs, 300 ms after posting.
        activity.scanFragment.restartScan(true, bundle);
    }
}
