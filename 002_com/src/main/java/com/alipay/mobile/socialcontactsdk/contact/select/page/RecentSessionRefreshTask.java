package com.alipay.mobile.socialcontactsdk.contact.select.page;

import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;

final class RecentSessionRefreshTask implements Runnable {
	
	private final RecentSelectActivity activity;
	private final RecentSession session;

	RecentSessionRefreshTask(RecentSelectActivity activity, RecentSession session) {
		this.activity = activity;
		this.session = session;
	}
	
	/**
	 * Same call as RecentSessionReloadTask: the session captured at construction goes to
	 * selectSession.
	 */
	@Override
	public void run() {
		RecentSelectActivity.selectSession(this.activity, this.session);
	}

}
