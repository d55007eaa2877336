package com.alipay.mobile.socialtimelinesdk.ui;

/**
 * Posted 48 ms after the keyboard hides, on a capture-view click.
 */
final class DelayedCaptureRunnable implements Runnable {
    final PublishmentEditListener owner;

    DelayedCaptureRunnable(PublishmentEditListener publishmentEditListener) {
        this.owner = publishmentEditListener;
    }

    public final void run() {
        TPPublishmentFragment.access$1800(this.owner.fragment);
    }
}
