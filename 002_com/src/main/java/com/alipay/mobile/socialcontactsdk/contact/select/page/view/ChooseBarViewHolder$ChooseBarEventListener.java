package com.alipay.mobile.socialcontactsdk.contact.select.page.view;

import com.alipay.mobile.socialcommonsdk.api.view.FriendsChooseWidget$FriendInfo;

/**
 * Callbacks from ChooseBarViewHolder. Search text always arrives trimmed.
 */
public interface ChooseBarViewHolder$ChooseBarEventListener {
    void onFriendSelected(FriendsChooseWidget$FriendInfo friendInfo);

    void onSearchTextChanged(String searchText);
}
