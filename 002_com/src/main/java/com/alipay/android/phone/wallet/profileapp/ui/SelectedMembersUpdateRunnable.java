/*
 * Runnable that passes a held member list to callSuperRefreshMembers, unless the activity is
 * finishing.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import java.util.List;

final class SelectedMembersUpdateRunnable implements Runnable {

    final SelectedMembersActivity_ activity;

    final List members;

    SelectedMembersUpdateRunnable(SelectedMembersActivity_ selectedMembersActivity_, List list) {
        this.activity = selectedMembersActivity_;
        // Keeps the caller's list reference, so changes made to the list before run executes are
        // what gets refreshed.
        this.members = list;
    }

    public final void run() {
        if (!this.activity.isFinishing()) {
            SelectedMembersActivity_.callSuperRefreshMembers(this.activity, this.members);
        }
    }
}
