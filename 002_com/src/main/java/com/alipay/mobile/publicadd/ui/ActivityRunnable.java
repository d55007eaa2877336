/*
 * Runs the search activity's pending action, but skips it once the activity is finishing, so
 * nothing runs on a screen that is closing.
 */
package com.alipay.mobile.publicadd.ui;

final class ActivityRunnable implements Runnable {
    final PublicSearchActivity_ activity;

    ActivityRunnable(PublicSearchActivity_ publicSearchActivity_) {
        this.activity = publicSearchActivity_;
    }

    @Override
    public final void run() {
        if (!this.activity.isFinishing()) {
            PublicSearchActivity_.runPendingAction(this.activity);
        }
    }
}
