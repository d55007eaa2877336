/*
 * Runnable that refreshes the holder's memo and badge; TMLifeEntryEventListener posts it to the
 * activity's UI thread.
 */
package com.alipay.mobile.pubsvc.life.view.fragment;

/**
 * 刷新EntryView
 */
final class EntryRefreshTask implements Runnable {

	final TMLifeEntryEventListener listener;

	EntryRefreshTask(TMLifeEntryEventListener tmLifeEntryEventListener) {
		this.listener = tmLifeEntryEventListener;
	}

	@Override
	public final void run() {
		listener.holder.updateMemoAndBadge();
	}
}
