/*
 * Runs on the UI thread to apply one added or changed account to the list. It then shows the list
 * and reruns the background empty-state check.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatlist;

import android.view.View;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;

final class AddOrUpdateRunnable implements Runnable {
	private final FollowAccountShowModel model;
	private final String userId;
	private final PPListFragment fragment;
	private final FollowAccountShowModel showItem;
	AddOrUpdateRunnable(PPListFragment ppListFragment, FollowAccountShowModel model2, String userId, FollowAccountShowModel showItem) {
		this.fragment = ppListFragment;
		this.model = model2;
		this.userId = userId;
		this.showItem = showItem;
	}
	@Override
	public final void run() {
		String vip = model.vip;
		boolean vipOnlyFlag = PubSvcUtil.isTrueFlag(model.userVip);
		// Example: userVip true under filterType 0 removes the row by model's ids, while the same
		// model under filterType 1 passes showItem to updateItem instead.
		boolean removeObj = vipOnlyFlag && (fragment.filterType != 1);
		if (removeObj) {
			fragment.adapter.removeItem(userId, model.followObjectId);
		} else {
			fragment.adapter.updateItem(showItem);
		}
		fragment.listView.setVisibility(View.VISIBLE);
		fragment.checkAndLoad();
	}	
}
