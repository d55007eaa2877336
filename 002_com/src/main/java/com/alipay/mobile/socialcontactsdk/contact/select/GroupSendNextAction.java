/*
 * Carries a chosen group as the next action after selection. confirmSend packs the group's id,
 * name, icon URL and member count into a new Bundle. The asHistory flag does not change the
 * result.
 */
package com.alipay.mobile.socialcontactsdk.contact.select;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.contact.NextOpWithActionCallback.SendNextAction;

final class GroupSendNextAction extends SendNextAction {
    final String groupId;
    final String groupName;
    final String iconUrl;
    final int memberCount;
    final ContactSelectCallback selectCallback;

    GroupSendNextAction(ContactSelectCallback selectCallback, String groupId, String groupName, String iconUrl, int memberCount) {
        this.selectCallback = selectCallback;
        this.groupId = groupId;
        this.groupName = groupName;
        this.iconUrl = iconUrl;
        this.memberCount = memberCount;
    }

    @Override
    public final Bundle confirmSend(boolean asHistory) {
        Bundle args = new Bundle();
        args.putString("targetId", this.groupId);
        // targetType "2" marks a group target, where PersonSendNextAction uses "1" for people.
        args.putString("targetType", "2");
        args.putString("name", this.groupName);
        args.putString("icon", this.iconUrl);
        args.putInt("groupMemberCount", this.memberCount);
        return args;
    }
}
