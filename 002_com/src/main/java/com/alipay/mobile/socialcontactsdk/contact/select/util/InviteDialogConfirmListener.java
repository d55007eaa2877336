/*
 * Confirm handler for an InviteDialog. On the positive button it asks
 * CombinedCreateGroupHelper.createMixedGroup to build a group from the stored non-friend members,
 * passing the dialog's check state and the directCreate flag, then opens the new group through
 * startSelectedUserApp with type "2".
 */
package com.alipay.mobile.socialcontactsdk.contact.select.util;

import com.alipay.mobile.socialcommonsdk.bizdata.group.model.GroupInfo;
import com.alipay.mobile.socialcontactsdk.contact.select.page.ContactSelectActivity;
import com.alipay.mobile.socialcontactsdk.contact.view.InviteDialog.InviteDialogClickListener;

import java.util.Map;

final class InviteDialogConfirmListener implements InviteDialogClickListener {
    final ContactSelectActivity activity;
    final boolean directCreate;
    final Map nonFriendMembers;

    InviteDialogConfirmListener(ContactSelectActivity contactSelectActivity, Map map, boolean z) {
        this.activity = contactSelectActivity;
        this.nonFriendMembers = map;
        this.directCreate = z;
    }

    public final void onClick(boolean isChecked, int which) {
        // -1 is DialogInterface.BUTTON_POSITIVE, so any other button does nothing; a null
        // GroupInfo also leaves nothing to open.
        if (which == -1) {
            GroupInfo groupInfo = CombinedCreateGroupHelper.createMixedGroup(this.activity, this.nonFriendMembers, isChecked, this.directCreate);
            if (groupInfo != null) {
                BaseCreateGroupHelper.startSelectedUserApp(this.activity, groupInfo.groupId, "2", null);
            }
        }
    }
}
