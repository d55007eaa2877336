/*
 * Send-action callback for a group that already exists. confirmSend ignores its contentSend flag
 * and always returns a new Bundle built from the stored name, icon and member count.
 */
package com.alipay.mobile.socialcontactsdk.contact.adapter;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.contact.NextOpWithActionCallback.SendNextAction;

final class GroupInfoSendAction extends SendNextAction {
    final String groupName;
    final String groupIcon;
    final int memberCount;
    final CreateGroupCombinedFragment fragment;

    GroupInfoSendAction(CreateGroupCombinedFragment createGroupCombinedFragment, String groupName, String groupIcon, int memberCount) {
        this.fragment = createGroupCombinedFragment;
        this.groupName = groupName;
        this.groupIcon = groupIcon;
        this.memberCount = memberCount;
    }

    @Override
    public final Bundle confirmSend(boolean contentSend) {
        Bundle bundle = new Bundle();
        // groupId is not declared in this class, so it is read from the field inherited from
        // SendNextAction.
        bundle.putString("targetId", this.groupId);
        bundle.putString("targetType", "2");
        bundle.putString("name", this.groupName);
        bundle.putString("icon", this.groupIcon);
        bundle.putInt("groupMemberCount", this.memberCount);
        return bundle;
    }
}
