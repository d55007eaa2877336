/*
 * Clears and refills the adapter from a reloaded list on the UI thread, then shows the list and
 * rechecks the empty state.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatlist;

import android.view.View;

import java.util.List;

final class ReloadRunnable implements Runnable {
	private final List list;
	private final PPListFragment fragment;
	ReloadRunnable(PPListFragment ppListFragment, List followAccountList2) {
		this.fragment = ppListFragment;
		this.list = followAccountList2;
	}
	@Override
	public final void run() {
		fragment.adapter.items.clear();
		// A null list leaves the adapter empty.
		if (list != null) {
			fragment.adapter.setItems(list);
		}
		fragment.adapter.notifyDataSetChanged();
		fragment.listView.setVisibility(View.VISIBLE);
		fragment.checkAndLoad();
	}
}
