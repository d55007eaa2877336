/*
 * Makes the ShareView clickable again; ShareClickListener posts it 800 ms after a tap that
 * disabled clicks.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

final class ShareClickEnableRunnable implements Runnable {
    final ShareClickListener clickListener;

    ShareClickEnableRunnable(ShareClickListener shareClickListener) {
        this.clickListener = shareClickListener;
    }

    public final void run() {
        this.clickListener.task.shareView.setClickable(true);
    }
}
