/*
 * Letter index listener that passes the chosen section value directly to the activity's list view
 * setSelection, as ContactLettersListener does.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page;

import com.alipay.mobile.socialcontactsdk.contact.select.page.view.LettersViewHolder.OnSelectChangedListener;

final class GroupMemberLettersListener implements OnSelectChangedListener {
	
	private final GroupMemberSelectActivity activity;

	GroupMemberLettersListener(GroupMemberSelectActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onSelectChanged(int section) {
        this.activity.listView.setSelection(section);
    }

}
