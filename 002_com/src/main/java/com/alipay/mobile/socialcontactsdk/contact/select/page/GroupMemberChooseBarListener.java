/*
 * Forwards choose bar events to GroupMemberSelectActivity: tapping a chosen friend removes it and
 * prepares the session, and search text goes to a static handler.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page;

import com.alipay.mobile.socialcommonsdk.api.view.FriendsChooseWidget.FriendInfo;
import com.alipay.mobile.socialcontactsdk.contact.select.page.view.ChooseBarViewHolder;

final class GroupMemberChooseBarListener implements ChooseBarViewHolder.ChooseBarEventListener {
	
	private final GroupMemberSelectActivity activity;
	
	GroupMemberChooseBarListener(GroupMemberSelectActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onFriendSelected(FriendInfo selectFriend) {
        // Removal comes before prepareSession, the same pair of calls the contact and recent
        // choose bars make.
        this.activity.removeFriend(selectFriend);
        this.activity.prepareSession();
    }

    @Override
    public void onSearchTextChanged(String text) {
        GroupMemberSelectActivity.onSearchTextChanged(this.activity, text);
    }

}
