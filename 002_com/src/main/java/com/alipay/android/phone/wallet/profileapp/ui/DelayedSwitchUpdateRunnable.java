/*
 * Holds a switch item and a flag, and when run passes both to callSuperApplySwitchState on the
 * PrivacyActivity_. If the activity is already finishing, it does nothing.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.mobile.antui.tablelist.AUSwitchListItem;

final class DelayedSwitchUpdateRunnable implements Runnable {

    final AUSwitchListItem item;
    final boolean flag;
    final PrivacyActivity_ activity;

    DelayedSwitchUpdateRunnable(PrivacyActivity_ activity, AUSwitchListItem item, boolean flag) {
        this.activity = activity;
        this.item = item;
        this.flag = flag;
    }

    public final void run() {
        // Both values are fixed when the task is built, so any later change to the switch does not
        // affect what is applied here.
        if (!this.activity.isFinishing()) {
            PrivacyActivity_.callSuperApplySwitchState(this.activity, this.item, this.flag);
        }
    }
}
