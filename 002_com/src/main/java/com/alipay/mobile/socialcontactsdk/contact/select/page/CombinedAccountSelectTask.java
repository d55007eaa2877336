/*
 * Runnable that hands one account, fixed at construction, to the activity's onAccountSelected when
 * run, so the call can be posted to run later.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

final class CombinedAccountSelectTask implements Runnable {
	
	private final CombinedSelectActivity activity;
	private final ContactAccount account;

	CombinedAccountSelectTask(CombinedSelectActivity activity, ContactAccount account) {
		this.activity = activity;
		this.account = account;
	}

	@Override
	public void run() {
		this.activity.onAccountSelected(this.account);
	}

}
