/*
 * Runnable that turns off the activity's edit mode through callSuperDisableEditMode. It skips the
 * call when the activity is already finishing.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

final class SelectedMembersRefreshRunnable implements Runnable {

    final SelectedMembersActivity_ activity;

    SelectedMembersRefreshRunnable(SelectedMembersActivity_ selectedMembersActivity_) {
        this.activity = selectedMembersActivity_;
    }

    public final void run() {
        if (!this.activity.isFinishing()) {
            SelectedMembersActivity_.callSuperDisableEditMode(this.activity);
        }
    }
}
