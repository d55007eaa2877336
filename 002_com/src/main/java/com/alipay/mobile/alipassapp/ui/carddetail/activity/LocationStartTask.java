/*
 * Runnable posted by KbCardDetailActivity; it starts a lazy location lookup tagged "alipass" and
 * reports the result to a LocationResultListener.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import com.alipay.android.phone.o2o.o2ocommon.util.LBSLocationWrap;

final class LocationStartTask implements Runnable {

    final KbCardDetailActivity activity;

    LocationStartTask(KbCardDetailActivity kbCardDetailActivity) {
        this.activity = kbCardDetailActivity;
    }

    @Override
    public final void run() {
        LBSLocationWrap.getInstance().startLocationTaskLazy(new LocationResultListener(this), "alipass");
    }
}
