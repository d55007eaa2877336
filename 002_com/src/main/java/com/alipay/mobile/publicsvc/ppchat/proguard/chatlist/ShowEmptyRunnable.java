/*
 * Shows the empty-state view on the UI thread, inflating it from a view stub the first time. The
 * subscribe filter (2) uses its own stub and view.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatlist;

import android.view.View;
import android.view.ViewStub;

import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;

final class ShowEmptyRunnable implements Runnable {
	private final PPListFragment fragment;
	ShowEmptyRunnable(PPListFragment ppListFragment) {
		this.fragment = ppListFragment;
	}
	@Override
	public final void run() {
		// The stub is inflated once, and later calls reuse the emptyView kept on the fragment.
		if (fragment.emptyView == null) {
			if (fragment.filterType == 2) {
				ViewStub stub = (ViewStub) fragment.findView(ViewIds.no_chat_stub_view_subscribe);
				stub.inflate();
				fragment.emptyView = fragment.findView(ViewIds.no_chat_subscribe_empty);
			} else {
				ViewStub stub = (ViewStub) fragment.findView(ViewIds.no_chat_stub_view);
				stub.inflate();
				fragment.emptyView = fragment.findView(ViewIds.no_chat_empty);
			}
		}
		if (fragment.emptyView != null) {
			fragment.emptyView.setVisibility(View.VISIBLE);
		}
	}
}
