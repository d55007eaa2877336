/*
 * Runnable that, when run, delivers a group-creation result and group id to
 * ChatRoomSelectPeopleActivity_.callSuperHandleCreateGroupResult.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import com.alipay.mobilechat.biz.group.rpc.response.GroupCreateResult;

final class GroupCreatedRunnable
implements Runnable {
    final GroupCreateResult result;
    final String groupId;
    final ChatRoomSelectPeopleActivity_ activity;

    GroupCreatedRunnable(ChatRoomSelectPeopleActivity_ activity, GroupCreateResult result, String groupId) {
        this.activity = activity;
        this.result = result;
        this.groupId = groupId;
    }

    @Override
    public final void run() {
        // The result is dropped once the activity is finishing, so nothing is handled for a page
        // that is closing.
        if (!this.activity.isFinishing()) {
            ChatRoomSelectPeopleActivity_.callSuperHandleCreateGroupResult(this.activity, this.result, this.groupId);
        }
    }

}
