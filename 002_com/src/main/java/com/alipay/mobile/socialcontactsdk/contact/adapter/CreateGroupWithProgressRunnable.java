/*
 * Builds a group from the members while a progress dialog shows the prepare_create_chatroom text.
 * It then hands the two flags and the group's id, display name, image and member count to
 * sendNextOperationForGroup.
 */
package com.alipay.mobile.socialcontactsdk.contact.adapter;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.GroupInfo;
import com.alipay.mobile.socialcontactsdk.R;

import java.util.List;

final class CreateGroupWithProgressRunnable implements Runnable {
    final List members;
    final boolean hasStranger;
    final boolean nextOpFlag;
    final CreateGroupCombinedFragment fragment;

    CreateGroupWithProgressRunnable(CreateGroupCombinedFragment createGroupCombinedFragment, List list, boolean hasStranger, boolean nextOpFlag) {
        this.fragment = createGroupCombinedFragment;
        this.members = list;
        this.hasStranger = hasStranger;
        this.nextOpFlag = nextOpFlag;
    }

    public final void run() {
        // The dialog and the creation run only while the activity exists and is not finishing and
        // the fragment is still attached. Otherwise run returns without doing anything.
        if (this.fragment.activity != null && !this.fragment.activity.isFinishing() && !this.fragment.isDetached()) {
            this.fragment.activity.showProgressDialog(this.fragment.getString(R.string.prepare_create_chatroom));
            try {
                // The content-send flag is fixed at false on this path.
                GroupInfo group = this.fragment.createGroup(this.members, false, this.hasStranger);
                // Member count comes from groupMemberIds.size(). createGroup closes the dialog before it
                // returns null.
                if (group != null) {
                    this.fragment.sendNextOperationForGroup(this.hasStranger, this.nextOpFlag, group.groupId, group.getDisplayName(), group.groupImg, group.groupMemberIds.size());
                }
            } catch (RpcException e) {
                this.fragment.activity.dismissProgressDialog();
                throw e;
            } catch (Exception e2) {
                this.fragment.activity.dismissProgressDialog();
            }
        }
    }
}
