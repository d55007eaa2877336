/*
 * Runs on the UI thread after a page request: it appends the received users to the activity's
 * friends, calls getMoreFinish(true) and redraws the list.
 */
package com.alipay.android.shareassist.ui;

final class WeiboFrindListPageUpdater implements Runnable {
	final WeiboFrindListPageRequestListener listener;

	WeiboFrindListPageUpdater(WeiboFrindListPageRequestListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		listener.activity.friends.addAll(listener.received);
		listener.activity.friendAdapter.getMoreFinish(true);
		listener.activity.friendAdapter.notifyDataSetChanged();
	}
}
