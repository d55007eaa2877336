/*
 * Starts a lazy location lookup tagged "alipassCardDetail" for KbCardDetailActivity. The
 * LocationResultListener built here takes the result and then starts the detail request.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import com.alipay.android.phone.o2o.o2ocommon.util.LBSLocationWrap;

final class CardDetailLocationTask implements Runnable {

    final KbCardDetailActivity activity;

    CardDetailLocationTask(KbCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        LBSLocationWrap.getInstance().startLocationTaskLazy(
            new LocationResultListener(this), "alipassCardDetail");
    }
}
