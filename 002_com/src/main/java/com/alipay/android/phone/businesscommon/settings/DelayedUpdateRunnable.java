/*
 * Refreshes the settings activity's toggles when it runs, but only while that activity is not
 * finishing.
 */
package com.alipay.android.phone.businesscommon.settings;

final class DelayedUpdateRunnable implements Runnable {
    final NewMsgNofifyActivity_ activity;

    DelayedUpdateRunnable(NewMsgNofifyActivity_ newMsgNofifyActivity_) {
        this.activity = newMsgNofifyActivity_;
    }

    @Override
    public final void run() {
        // A finishing activity is skipped, so a run that arrives after the screen has begun
        // closing does nothing.
        if (!this.activity.isFinishing()) {
            NewMsgNofifyActivity_.callRefreshToggles(this.activity);
        }
    }
}
