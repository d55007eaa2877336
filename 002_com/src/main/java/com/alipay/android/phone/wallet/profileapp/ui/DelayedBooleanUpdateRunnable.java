/*
 * Runs later to pass two flags to callSuperUpdateBirthdayRemindHint on the PrivacyActivity_. The
 * flags are fixed when the task is built.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

final class DelayedBooleanUpdateRunnable implements Runnable {

    final boolean firstFlag;
    final boolean secondFlag;
    final PrivacyActivity_ activity;

    DelayedBooleanUpdateRunnable(PrivacyActivity_ activity, boolean topFlag, boolean bottomFlag) {
        this.activity = activity;
        this.firstFlag = topFlag;
        this.secondFlag = bottomFlag;
    }

    public final void run() {
        // This check stops the task from touching an activity that is already finishing.
        if (!this.activity.isFinishing()) {
            PrivacyActivity_.callSuperUpdateBirthdayRemindHint(this.activity, this.firstFlag, this.secondFlag);
        }
    }
}
