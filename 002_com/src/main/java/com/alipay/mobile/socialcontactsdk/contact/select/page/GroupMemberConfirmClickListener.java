/*
 * Confirm handler that calls the static addGroupToSelection before confirmSelection, so
 * confirmation follows the group being added to the selection.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page;

import android.view.View;

final class GroupMemberConfirmClickListener implements View.OnClickListener {
	
	private final GroupMemberSelectActivity activity;

	GroupMemberConfirmClickListener(GroupMemberSelectActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onClick(View v) {
	    GroupMemberSelectActivity.addGroupToSelection(this.activity);
	    this.activity.confirmSelection();
    }

}
