/*
 * Runnable that reports a failed group creation for a FriendSelectActivity by passing the result's
 * code and description, plus the members that were to be added, to
 * BaseCreateGroupHelper.handleCreateGroupFailure.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.util;

import com.alipay.mobile.socialcontactsdk.contact.select.page.FriendSelectActivity;
import com.alipay.mobilechat.biz.group.rpc.response.GroupCreateResult;

import java.util.Map;

final class CreateGroupFailureRunnable implements Runnable {
    final FriendSelectActivity activity;
    final Map members;
    final GroupCreateResult result;

    CreateGroupFailureRunnable(FriendSelectActivity friendSelectActivity, GroupCreateResult groupCreateResult, Map map) {
        this.activity = friendSelectActivity;
        this.result = groupCreateResult;
        this.members = map;
    }

    public final void run() {
        // A null result, which requestGroupCreation posts when the RPC returns nothing, is
        // replaced by a fresh GroupCreateResult so its default code and description are read
        // instead of throwing.
        GroupCreateResult createResult = this.result != null ? this.result : new GroupCreateResult();
        BaseCreateGroupHelper.handleCreateGroupFailure(this.activity, createResult.resultCode, createResult.resultDesc, this.members.values());
    }
}
