/*
 * Runs the activity's display-container step, skipping it once the activity is finishing so no
 * work reaches a closing screen.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity;

final class QueryPassInfoRunnable implements Runnable {
    final TelviLixActivity_ activity;

    QueryPassInfoRunnable(TelviLixActivity_ telviLixActivity_) {
        this.activity = telviLixActivity_;
    }

    @Override
    public final void run() {
        if (!this.activity.isFinishing()) {
            TelviLixActivity_.callSuperDisplayContainer(this.activity);
        }
    }
}
