/*
 * Posted task that runs the share-success handling through callSuperOnShareSuccess, and does
 * nothing if the activity is finishing.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

final class ShareFeedUpdateRunnable implements Runnable {
    final ShareFeedActivity_ activity;

    ShareFeedUpdateRunnable(ShareFeedActivity_ shareFeedActivity_) {
        this.activity = shareFeedActivity_;
    }

    public final void run() {
        if (!this.activity.isFinishing()) {
            ShareFeedActivity_.callSuperOnShareSuccess(this.activity);
        }
    }
}
