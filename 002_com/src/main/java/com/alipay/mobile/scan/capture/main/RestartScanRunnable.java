/*
 * Carries the activity and the optional new-intent bundle to a delayed main-thread call that
 * restarts scanning on the activity's current fragment.
 */
package com.alipay.mobile.scan.capture.main;

import android.os.Bundle;

/**
 * 延迟在主线程重新拉起扫码
 */
final class RestartScanRunnable implements Runnable {
    private final MainCaptureActivity activity;
    private final Bundle bundle;

    RestartScanRunnable(MainCaptureActivity activity, Bundle bundle) {
        this.activity = activity;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        activity.fragment.restartScan(true, bundle);
    }
}
