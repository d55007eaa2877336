/*
 * Runs on the UI thread after a reload: it replaces the activity's friends with the received
 * users, calls getMoreFinish(true) on the adapter and redraws the list.
 */
package com.alipay.android.shareassist.ui;

final class WeiboFrindListLoadUpdater implements Runnable {
	final WeiboFrindListLoadRequestListener listener;

	WeiboFrindListLoadUpdater(WeiboFrindListLoadRequestListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		listener.activity.friends.clear();
		listener.activity.friends.addAll(listener.received);
		listener.activity.friendAdapter.getMoreFinish(true);
		listener.activity.friendAdapter.notifyDataSetChanged();
	}
}
