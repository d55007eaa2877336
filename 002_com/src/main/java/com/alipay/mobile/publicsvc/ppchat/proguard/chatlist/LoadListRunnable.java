/*
 * Queries the current user's account list off the UI thread and hands the result to
 * RefreshAdapterRunnable, which runs on the UI thread.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatlist;

import java.util.List;

final class LoadListRunnable implements Runnable {
	private final PPListFragment fragment;
	LoadListRunnable(PPListFragment ppListFragment) {
		this.fragment = ppListFragment;
	}
	@Override
	public final void run() {
		List followAccountList = fragment.queryList(fragment.currentUserId);
		fragment.runOnUi(new RefreshAdapterRunnable(fragment, followAccountList));
	}
}
