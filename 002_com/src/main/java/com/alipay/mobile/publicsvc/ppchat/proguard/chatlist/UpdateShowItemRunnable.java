/*
 * Pushes one refreshed account item, built after an incoming chat message, into the adapter on the
 * UI thread, then shows the list and rechecks the empty state.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatlist;

import android.view.View;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;

final class UpdateShowItemRunnable implements Runnable {
	private final PPListFragment fragment;
	private final FollowAccountShowModel model;
	UpdateShowItemRunnable(PPListFragment ppListFragment, FollowAccountShowModel showItem) {
		this.fragment = ppListFragment;
		this.model = showItem;
	}
	@Override
	public final void run() {
		fragment.adapter.updateItem(model);
		fragment.listView.setVisibility(View.VISIBLE);
		fragment.checkAndLoad();
	}
}
