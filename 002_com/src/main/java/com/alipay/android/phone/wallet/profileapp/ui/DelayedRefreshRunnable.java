/*
 * Runs later to call callSuperUpdateFriendsVisibility on the PrivacyActivity_, but only if that
 * activity is not finishing when the task runs.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

final class DelayedRefreshRunnable implements Runnable {

    final PrivacyActivity_ activity;

    DelayedRefreshRunnable(PrivacyActivity_ activity) {
        this.activity = activity;
    }

    public final void run() {
        if (!this.activity.isFinishing()) {
            PrivacyActivity_.callSuperUpdateFriendsVisibility(this.activity);
        }
    }
}
