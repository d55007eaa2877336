/*
 * Posted task that refreshes the share activity's user message view through
 * callSuperRefreshUserMsg, and does nothing if the activity is finishing.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

final class ShareFeedLoadRunnable implements Runnable {
    final ShareFeedActivity_ activity;

    ShareFeedLoadRunnable(ShareFeedActivity_ shareFeedActivity_) {
        this.activity = shareFeedActivity_;
    }

    public final void run() {
        if (!this.activity.isFinishing()) {
            ShareFeedActivity_.callSuperRefreshUserMsg(this.activity);
        }
    }
}
