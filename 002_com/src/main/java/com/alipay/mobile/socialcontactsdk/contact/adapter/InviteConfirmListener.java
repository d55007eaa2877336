/*
 * Invite-dialog listener that starts background group creation with the stored members and
 * stranger flag. The dialog's checkbox state is passed as the content-send flag.
 */
package com.alipay.mobile.socialcontactsdk.contact.adapter;

import com.alipay.mobile.socialcontactsdk.contact.view.InviteDialog.InviteDialogClickListener;

import java.util.List;

final class InviteConfirmListener implements InviteDialogClickListener {
    final List members;
    final boolean hasStranger;
    final CreateGroupCombinedFragment fragment;

    InviteConfirmListener(CreateGroupCombinedFragment createGroupCombinedFragment, List list, boolean hasStranger) {
        this.fragment = createGroupCombinedFragment;
        this.members = list;
        this.hasStranger = hasStranger;
    }

    public final void onClick(boolean checked, int which) {
        // Only which equal to -1, the value Android uses for DialogInterface.BUTTON_POSITIVE,
        // starts creation. Every other value is ignored.
        if (-1 == which) {
            this.fragment.createGroupInBackground(this.members, checked, this.hasStranger);
        }
    }
}
