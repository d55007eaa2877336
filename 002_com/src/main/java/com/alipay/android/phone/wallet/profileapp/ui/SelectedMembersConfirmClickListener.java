/*
 * On confirm, shows a progress dialog and compares the initial and original user id sets. It then
 * passes the two one-sided differences to saveRelationConfig.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class SelectedMembersConfirmClickListener implements OnClickListener {

    final SelectedMembersActivity activity;

    SelectedMembersConfirmClickListener(SelectedMembersActivity selectedMembersActivity) {
        this.activity = selectedMembersActivity;
    }

    public final void onClick(View view) {
        this.activity.showProgressDialog(null);
        // Clears the three scratch collections first, so ids left from an earlier confirm do not
        // carry over.
        this.activity.tempUserIds.clear();
        this.activity.tempAccounts.clear();
        this.activity.pendingAccounts.clear();
        this.activity.tempUserIds.addAll(this.activity.initialUserIds);
        this.activity.tempAccounts.addAll(this.activity.initialUserIds);
        this.activity.pendingAccounts.addAll(this.activity.originalUserIds);
        // Example: initial {a,b,c} and original {b,c,d} give the intersection {b,c}, pending {d}
        // (original minus initial) and temp {a} (initial minus original).
        this.activity.tempUserIds.retainAll(this.activity.originalUserIds);
        this.activity.pendingAccounts.removeAll(this.activity.tempUserIds);
        this.activity.tempAccounts.removeAll(this.activity.tempUserIds);
        this.activity.saveRelationConfig(this.activity.pendingAccounts, this.activity.tempAccounts);
    }
}
