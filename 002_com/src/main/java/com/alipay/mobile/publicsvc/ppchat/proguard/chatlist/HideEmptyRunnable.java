/*
 * Hides the empty-state view on the UI thread, and does nothing if ShowEmptyRunnable has not yet
 * inflated that view.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatlist;

import android.view.View;

final class HideEmptyRunnable implements Runnable {
	private final PPListFragment fragment;
	HideEmptyRunnable(PPListFragment ppListFragment) {
		this.fragment = ppListFragment;
	}
	@Override
	public final void run() {
		if (fragment.emptyView != null) {
			fragment.emptyView.setVisibility(View.GONE);
		}
	}
}
