/*
 * Runs later to call callSuperUpdateContactEntries on the PrivacyActivity_, and does nothing if
 * the activity is finishing by then.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

final class DelayedReloadRunnable implements Runnable {

    final PrivacyActivity_ activity;

    DelayedReloadRunnable(PrivacyActivity_ activity) {
        this.activity = activity;
    }

    public final void run() {
        if (!this.activity.isFinishing()) {
            PrivacyActivity_.callSuperUpdateContactEntries(this.activity);
        }
    }
}
