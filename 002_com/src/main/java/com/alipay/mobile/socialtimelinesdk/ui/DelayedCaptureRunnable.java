/*
 * Deferred task posted by PublishmentEditListener that opens the capture flow on the owner's
 * fragment once the delay has passed.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

final class DelayedCaptureRunnable implements Runnable {
    final PublishmentEditListener owner;

    DelayedCaptureRunnable(PublishmentEditListener publishmentEditListener) {
        this.owner = publishmentEditListener;
    }

    public final void run() {
        this.owner.fragment.startCapture();
    }
}
