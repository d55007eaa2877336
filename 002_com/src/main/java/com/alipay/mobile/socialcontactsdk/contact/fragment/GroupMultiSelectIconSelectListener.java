/*
 * Handles a tap on a chosen friend's icon by deselecting that friend. The friend's id is removed
 * from selectedAccounts, memberAdapter2 gets the remaining keys as its checked set, and the
 * confirm button is refreshed.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.alipay.mobile.socialcommonsdk.api.view.FriendsChooseWidget.FriendInfo;
import com.alipay.mobile.socialcommonsdk.api.view.FriendsChooseWidget.OnIconSelectListener;

final class GroupMultiSelectIconSelectListener implements OnIconSelectListener {
    final GroupMultiSelectFragment fragment;

    GroupMultiSelectIconSelectListener(GroupMultiSelectFragment groupMultiSelectFragment) {
        this.fragment = groupMultiSelectFragment;
    }

    public final void onIconSelect(FriendInfo friendInfo) {
        this.fragment.selectedAccounts.remove(friendInfo.getId());
        // This runs after the removal so that the list unchecks the removed friend.
        this.fragment.memberAdapter2.setCheckedKeys(this.fragment.selectedAccounts.keySet());
        this.fragment.updateSureButtonStatus();
    }
}
