/*
 * Bridges a contact-selection next-operation callback into the selected-members activity and hands
 * the picked accounts to addSelectedAccounts.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.app.Activity;
import android.view.View;

import com.alipay.mobile.framework.service.ext.contact.NextOperationCallback;

import java.util.List;

final class SelectedMembersNextOperationCallback implements NextOperationCallback {

    final SelectedMembersActivity selectedActivity;

    SelectedMembersNextOperationCallback(SelectedMembersActivity selectedMembersActivity) {
        this.selectedActivity = selectedMembersActivity;
    }

    /**
     * Only operation code 1 forwards the list to addSelectedAccounts. The method returns false for every
     * code.
     */
    public final boolean handleNextOperation(int i, Activity activity, View view, List list) {
        if (i == 1) {
            // The list goes to the held selected-members activity, not to the activity passed in
            // as an argument. The view argument is not read.
            SelectedMembersActivity.addSelectedAccounts(this.selectedActivity, list);
        }
        return false;
    }
}
