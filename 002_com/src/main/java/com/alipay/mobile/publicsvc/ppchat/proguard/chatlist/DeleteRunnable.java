/*
 * Removes one account row, matched by user id and object id, from the adapter on the UI thread,
 * then reruns the background empty-state check.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatlist;

final class DeleteRunnable implements Runnable {
	private final String userId;
	private final String objectId;
	private final PPListFragment fragment;
	DeleteRunnable(PPListFragment ppListFragment, String userId2, String objectId2) {
		this.fragment = ppListFragment;
		this.userId = userId2;
		this.objectId = objectId2;
	}
	@Override
	public final void run() {
		fragment.adapter.removeItem(userId, objectId);
		fragment.checkAndLoad();
	}	
}
