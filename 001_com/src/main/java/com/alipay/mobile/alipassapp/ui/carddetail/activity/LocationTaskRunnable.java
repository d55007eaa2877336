/*
 * Runnable that starts a lazy location request tagged "alipassCardDetail". It passes a
 * LocationResultListener2 which, once a result arrives, fills the activity's preview request and
 * starts its RPC.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSLocationWrap;

final class LocationTaskRunnable implements Runnable {
    final KbCardPreviewDetailActivity activity;

    LocationTaskRunnable(KbCardPreviewDetailActivity kbCardPreviewDetailActivity) {
        this.activity = kbCardPreviewDetailActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        LBSLocationWrap.getInstance().startLocationTaskLazy(new LocationResultListener2(this), "alipassCardDetail");
    }
}
