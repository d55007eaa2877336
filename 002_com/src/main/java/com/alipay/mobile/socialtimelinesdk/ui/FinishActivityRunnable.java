/*
 * Runnable that finishes the share activity when it runs, for use with delayed or posted calls.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

final class FinishActivityRunnable implements Runnable {
    final ShareFeedActivity activity;

    FinishActivityRunnable(ShareFeedActivity shareFeedActivity) {
        this.activity = shareFeedActivity;
    }

    public final void run() {
        this.activity.finish();
    }
}
