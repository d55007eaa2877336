/*
 * Send-action callback that creates the group only when confirmSend is called. It then describes
 * the new group in a Bundle under the keys targetId, targetType, name, icon and groupMemberCount.
 */
package com.alipay.mobile.socialcontactsdk.contact.adapter;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.contact.NextOpWithActionCallback.SendNextAction;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.GroupInfo;

import java.util.List;

final class CreateGroupSendAction extends SendNextAction {
    final List members;
    final CreateGroupCombinedFragment fragment;

    CreateGroupSendAction(CreateGroupCombinedFragment createGroupCombinedFragment, List list) {
        this.fragment = createGroupCombinedFragment;
        this.members = list;
    }

    @Override
    public final Bundle confirmSend(boolean contentSend) {
        Bundle bundle = null;
        // hasStranger is a field inherited from SendNextAction. contentSend is passed straight
        // through to createGroup.
        GroupInfo group = this.fragment.createGroup(this.members, contentSend, this.hasStranger);
        if (group != null) {
            bundle = new Bundle();
            bundle.putString("targetId", group.groupId);
            bundle.putString("targetType", "2");
            bundle.putString("name", group.getDisplayName());
            bundle.putString("icon", group.groupImg);
            bundle.putInt("groupMemberCount", group.groupMemberIds.size());
        }
        // Returns null when createGroup yields no group, and a filled Bundle otherwise.
        return bundle;
    }
}
