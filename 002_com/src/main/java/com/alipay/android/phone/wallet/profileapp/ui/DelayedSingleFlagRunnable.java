/*
 * Holds one flag set when the task is built. When run, it passes that flag to
 * callSuperUpdateRealNameHint unless the PrivacyActivity_ is finishing.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

final class DelayedSingleFlagRunnable implements Runnable {

    final boolean flag;
    final PrivacyActivity_ activity;

    DelayedSingleFlagRunnable(PrivacyActivity_ activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    public final void run() {
        if (!this.activity.isFinishing()) {
            PrivacyActivity_.callSuperUpdateRealNameHint(this.activity, this.flag);
        }
    }
}
