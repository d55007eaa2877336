package com.alipay.android.phone.wallet.profileapp.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class SelectedMembersConfirmClickListener implements OnClickListener {

    final SelectedMembersActivity activity;

    SelectedMembersConfirmClickListener(SelectedMembersActivity selectedMembersActivity) {
        this.activity = selectedMembersActivity;
    }

    /**
     * Splits the members into kept, removed and added. For example, original {A,B,C} and selected
     * {B,C,D} give kept {B,C}, removed {A} and added {D}.
     */
    public final void onClick(View view) {
        this.activity.showProgressDialog(null);
        this.activity.keptMembers.clear();
        this.activity.removedMembers.clear();
        this.activity.addedMembers.clear();
        this.activity.keptMembers.addAll(this.activity.originalMembers);
        this.activity.removedMembers.addAll(this.activity.originalMembers);
        this.activity.addedMembers.addAll(this.activity.selectedMembers);
        // Kept must be computed before the two removeAll calls below, because both subtract it.
        this.activity.keptMembers.retainAll(this.activity.selectedMembers);
        this.activity.addedMembers.removeAll(this.activity.keptMembers);
        this.activity.removedMembers.removeAll(this.activity.keptMembers);
        this.activity.updateMembers(this.activity.removedMembers, this.activity.addedMembers);
    }
}
