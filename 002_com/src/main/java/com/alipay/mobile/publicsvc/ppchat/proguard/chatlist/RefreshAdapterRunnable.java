/*
 * Replaces the adapter's rows with a freshly queried list on the UI thread and redraws it.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatlist;

import android.app.Activity;

import java.util.List;

final class RefreshAdapterRunnable implements Runnable {
	private final PPListFragment fragment;
	private final List list;
	RefreshAdapterRunnable(PPListFragment ppListFragment, List followAccountList) {
		this.fragment = ppListFragment;
		this.list = followAccountList;
	}
	@Override
	public final void run() {
		Activity activity = fragment.getActivity();
		// This is skipped when the host is gone or finishing, or before onViewCreated has created
		// the adapter.
		if (activity != null && !activity.isFinishing() && fragment.adapter != null) {
			fragment.adapter.setItems(list);
			fragment.adapter.notifyDataSetChanged();
		}
	}
}
