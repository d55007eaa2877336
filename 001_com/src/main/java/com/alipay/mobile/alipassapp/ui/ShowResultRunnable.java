package com.alipay.mobile.alipassapp.ui;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Runs displayContainer with the given refresh flag, but only while the activity is not finishing.
 */
final class ShowResultRunnable implements Runnable {
    final boolean refresh;
    final AlipassSMPreviewActivity_ activity;

    ShowResultRunnable(AlipassSMPreviewActivity_ aactivity, boolean aisRefresh) {
        super();
        this.activity = aactivity;
        this.refresh = aisRefresh;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        if (!this.activity.isFinishing()) {
            this.activity.displayContainer(this.refresh);
        }

    }
}
