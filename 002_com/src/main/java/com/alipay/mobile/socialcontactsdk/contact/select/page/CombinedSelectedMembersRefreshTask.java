/*
 * Runnable that passes refreshSelectedMembers a list built from the values of the selectedAccounts
 * map in BaseSelectActivity.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page;

import java.util.ArrayList;

final class CombinedSelectedMembersRefreshTask implements Runnable {
	
	private final CombinedSelectActivity activity;

	CombinedSelectedMembersRefreshTask(CombinedSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// The new ArrayList gives the callee a list separate from the map.
		this.activity.refreshSelectedMembers(new ArrayList<>(((BaseSelectActivity) this.activity).selectedAccounts.values()));
	}

}
