/*
 * Receives the accounts picked during member selection for LabelEditActivity and merges them into
 * the label. It records each one as added, or cancels its pending removal. It then appends them to
 * members, enables save for a complete new label and refreshes the grid.
 */
package com.alipay.mobile.contactsapp.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.contact.NextOperationCallback;

import java.util.Iterator;
import java.util.List;

final class LabelNextOperationCallback implements NextOperationCallback {
    final LabelEditActivity activity;

    LabelNextOperationCallback(LabelEditActivity labeleditactivity) {
        activity = labeleditactivity;
    }

    public final boolean handleNextOperation(int i, Activity activity1, View view, List list) {
        boolean flag;
        Iterator iterator;
        // Only operation code 1 with a non-empty list is applied; anything else leaves the
        // activity untouched.
        if (i != 1 || list.size() <= 0) {
            flag = false;
        } else {
            flag = true;
        }
        if (flag) {
            ContactAccount contactaccount;
            for (iterator = list.iterator(); iterator.hasNext(); ) {
                contactaccount = (ContactAccount) iterator.next();
                // Adding back a user pending in removedUsers cancels that entry. Otherwise the user
                // goes into addedUsers. The item listener does the reverse.
                if (activity.removedUsers.remove(contactaccount.userId) == null) {
                    activity.addedUsers.put(contactaccount.userId, contactaccount);
                }
            }

            // Picked accounts are appended as given; members is not checked for an account already
            // present.
            activity.members.addAll(list);
            // Only a new label's save button is turned on here, and only once it has a member and
            // a non-blank name. For an existing label the button is left as it is.
            if (activity.isNewLabel &&
                    !activity.members.isEmpty() &&
                    !TextUtils.isEmpty(activity.inputEditText.getText().toString().trim())) {

                activity.titleBar.getGenericButton().setEnabled(true);
            }
            activity.adapter.setItems(activity.members);
        }
        // Returns false in every case, including after the selection is applied.
        return false;
    }
}
