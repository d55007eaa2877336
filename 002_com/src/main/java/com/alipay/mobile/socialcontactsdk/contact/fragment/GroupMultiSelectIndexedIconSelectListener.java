/*
 * Deselects a friend when its icon is tapped. The id leaves selectedAccounts, adapter receives the
 * remaining keys as checked, and then the confirm button and the select-all state are refreshed
 * from the updated map.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.alipay.mobile.socialcommonsdk.api.view.FriendsChooseWidget.FriendInfo;
import com.alipay.mobile.socialcommonsdk.api.view.FriendsChooseWidget.OnIconSelectListener;

final class GroupMultiSelectIndexedIconSelectListener implements OnIconSelectListener {
    final GroupMultiSelectIndexedFragment fragment;

    GroupMultiSelectIndexedIconSelectListener(GroupMultiSelectIndexedFragment groupMultiSelectIndexedFragment) {
        this.fragment = groupMultiSelectIndexedFragment;
    }

    public final void onIconSelect(FriendInfo friendInfo) {
        // The removal comes first because the next three calls all read the changed selection.
        this.fragment.selectedAccounts.remove(friendInfo.getId());
        this.fragment.adapter.setCheckedKeys(this.fragment.selectedAccounts.keySet());
        this.fragment.updateSureButtonStatus();
        this.fragment.updateSelectAllStatus();
    }
}
