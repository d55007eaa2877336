/*
 * Runnable that restarts pass-info polling by calling the activity's static pollPassInfo with its
 * current member card request.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

final class RefreshPreviewRunnable implements Runnable {
    final KbCardPreviewDetailActivity activity;

    RefreshPreviewRunnable(KbCardPreviewDetailActivity activity2) {
        this.activity = activity2;
    }

    public final void run() {
        KbCardPreviewDetailActivity.pollPassInfo(this.activity, this.activity.memberCardRequest);
    }
}
