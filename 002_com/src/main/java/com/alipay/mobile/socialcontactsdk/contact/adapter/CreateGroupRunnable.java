/*
 * Builds a group from the given members for the group-creation fragment. On success it passes the
 * flags plus the group's id, display name, image and member count to sendNextOperationForGroup.
 */
package com.alipay.mobile.socialcontactsdk.contact.adapter;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.GroupInfo;

import java.util.List;

final class CreateGroupRunnable implements Runnable {
    final List members;
    final boolean hasStranger;
    final boolean nextOpFlag;
    final CreateGroupCombinedFragment fragment;

    CreateGroupRunnable(CreateGroupCombinedFragment createGroupCombinedFragment, List list, boolean hasStranger, boolean nextOpFlag) {
        this.fragment = createGroupCombinedFragment;
        this.members = list;
        this.hasStranger = hasStranger;
        this.nextOpFlag = nextOpFlag;
    }

    public final void run() {
        // All work, including the progress dialog, is skipped when the activity is missing or
        // finishing or the fragment is detached.
        if (this.fragment.activity != null && !this.fragment.activity.isFinishing() && !this.fragment.isDetached()) {
            this.fragment.activity.showProgressDialog("");
            try {
                // On this path the content-send flag passed to createGroup is always false.
                GroupInfo group = this.fragment.createGroup(this.members, false, this.hasStranger);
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
