/*
 * Runs the same refresh as CombinedSelectedMembersRefreshTask: a fresh ArrayList of the
 * selectedAccounts map values goes to refreshSelectedMembers.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page;

import java.util.ArrayList;

final class CombinedSelectedMembersTask implements Runnable {
	
	private final CombinedSelectActivity activity;

	CombinedSelectedMembersTask(CombinedSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		this.activity.refreshSelectedMembers(new ArrayList<>(((BaseSelectActivity) this.activity).selectedAccounts.values()));
	}

}
