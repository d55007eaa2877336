/*
 * Data change observer that ignores the notification's arguments and calls the static
 * refreshMembersAsync on the activity for every change.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page;

import android.net.Uri;

import com.alipay.mobile.personalbase.notification.DataContentObserver;

final class GroupMemberContentObserver implements DataContentObserver {
	
	private final GroupMemberSelectActivity activity;
	
	GroupMemberContentObserver(GroupMemberSelectActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onChanged(Uri selfChange, boolean isSelfChange, Object changedObj) {
        GroupMemberSelectActivity.refreshMembersAsync(this.activity);
    }

}
