/*
 * Defers a QR code request callback, carrying a text and a long value that are both captured at
 * construction.
 */
package com.alipay.mobile.group.view.activity;

final class ActivityTimedRunnable implements Runnable {
    final GroupQrCodeActivity_ activity;
    final long time;
    final String text;

    ActivityTimedRunnable(final GroupQrCodeActivity_ groupQrCodeActivity_, final String s,
            final long n) {
        this.activity = groupQrCodeActivity_;
        this.text = s;
        this.time = n;
    }

    public final void run() {
        // If the activity is finishing when this runs, the stored text and time are discarded and
        // callSuperOnQrCodeRequested is not called.
        if (!activity.isFinishing()) {
            GroupQrCodeActivity_.callSuperOnQrCodeRequested(activity, text, time);
        }
    }
}
