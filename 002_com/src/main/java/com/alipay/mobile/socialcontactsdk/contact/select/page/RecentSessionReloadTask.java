package com.alipay.mobile.socialcontactsdk.contact.select.page;

import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;

final class RecentSessionReloadTask implements Runnable {
	
	private final RecentSelectActivity activity;
	private final RecentSession session;
	
	RecentSessionReloadTask(RecentSelectActivity activity, RecentSession session) {
		this.activity = activity;
		this.session = session;
	}
	
	/**
	 * Same call as RecentSessionRefreshTask: the session captured at construction goes to
	 * selectSession.
	 */
	@Override
	public void run() {
		RecentSelectActivity.selectSession(this.activity, this.session);
	}

}
