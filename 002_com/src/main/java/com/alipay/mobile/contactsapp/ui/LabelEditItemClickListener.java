/*
 * Handles taps on the member grid of LabelEditActivity. Each cell's tag is an int pair that
 * locates it in the adapter, and the cell's ContactAccount decides the action. Delete toggles edit
 * mode, Add opens member selection, and Vacancy is ignored. A real member is removed while
 * editing, or otherwise has its profile opened. Removals update members, addedUsers and
 * removedUsers, which LabelNextOperationCallback updates the opposite way on additions.
 */
package com.alipay.mobile.contactsapp.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.contactsapp.adapter.LabelEditAdapter;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

import java.util.ArrayList;

final class LabelEditItemClickListener implements OnClickListener {
    final LabelEditActivity activity;

    private LabelEditItemClickListener(LabelEditActivity labeleditactivity) {
        activity = labeleditactivity;
    }

    LabelEditItemClickListener(LabelEditActivity labeleditactivity, byte byte0) {
        this(labeleditactivity);
    }

    public final void onClick(View view) {
        // The tag holds two indexes: the first picks an adapter item, which is a list of accounts,
        // and the second picks the account in that list. For example, {2, 1} is the second account
        // of item 2.
        int ai [] = (int[]) view.getTag();
        int i = ai[0];
        int j = ai[1];
        ArrayList arraylist = (ArrayList) activity.adapter.getItem(i);
        // A null item list makes the tap do nothing.
        if (arraylist != null) {
            ContactAccount contactaccount = (ContactAccount) arraylist.get(j);
            if (contactaccount instanceof LabelEditAdapter.Delete) {
                // Edit mode can be entered only while members exist, but it can always be left.
                if (!activity.members.isEmpty() || activity.adapter.editing) {
                    activity.adapter.setEditing(!activity.adapter.editing);
                }
            } else if (contactaccount instanceof LabelEditAdapter.Add) {
                // While editing, the Add cell leaves edit mode and calls selectMembers only if no
                // members remain. When not editing, it calls selectMembers straight away.
                if (activity.adapter.editing) {
                    activity.adapter.setEditing(false);
                    if (activity.members.isEmpty()) {
                        LabelEditActivity.selectMembers(activity);
                    }
                } else {
                    LabelEditActivity.selectMembers(activity);
                }
            } else if (!(contactaccount instanceof LabelEditAdapter.Vacancy)) {
                if (activity.adapter.editing) {
                    activity.members.remove(contactaccount);
                    activity.adapter.setItems(activity.members);
                    // For an existing label, removing a member cancels its pending addedUsers
                    // entry or else records it in removedUsers. A new label keeps no such record but
                    // disables save once empty.
                    if (!activity.isNewLabel) {
                        if (activity.addedUsers.remove(contactaccount.userId) == null) {
                            activity.removedUsers.put(contactaccount.userId, contactaccount);
                        }
                    } else if (activity.members.isEmpty()) {
                        activity.titleBar.getGenericButton().setEnabled(false);
                    }
                } else {
                    // Outside edit mode, a tap opens the member's profile with sourceDec set to
                    // by_label.
                    Bundle bundle = new Bundle();
                    contactaccount.sourceDec = "by_label";
                    bundle.putSerializable("key_aliaccount", contactaccount);
                    activity.contactService.openPersonalProfilePage(bundle);
                }
            }
        }
    }
}
