/*
 * Runnable that starts a lazy location task tagged "alipass"; its PreviewLocationListener fills in
 * the preview request's coordinates when they are available and then starts the preview RPC.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import com.alipay.android.phone.o2o.o2ocommon.util.LBSLocationWrap;

final class RequestLocationRunnable implements Runnable {
    final KbCardPreviewDetailActivity activity;

    RequestLocationRunnable(KbCardPreviewDetailActivity activity2) {
        this.activity = activity2;
    }

    public final void run() {
        LBSLocationWrap.getInstance().startLocationTaskLazy(new PreviewLocationListener(this), "alipass");
    }
}
