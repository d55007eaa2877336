/*
 * Drops the row for the given user id and app id from the adapter on the UI thread, then queues
 * the background empty-state check again.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatlist;

final class DeleteShowItemRunnable implements Runnable {
	private final String userId;
	private final String appId;
	private final PPListFragment fragment;
	DeleteShowItemRunnable(PPListFragment ppListFragment, String userId2, String appId2) {
		this.fragment = ppListFragment;
		this.userId = userId2;
		this.appId = appId2;
	}
	@Override
	public final void run() {
		fragment.adapter.removeItem(userId, appId);
		fragment.checkAndLoad();
	}	
}
