/*
 * Starts a fresh friend load through the activity's loadFriends whenever the bound view is
 * clicked.
 */
package com.alipay.android.shareassist.ui;

import android.view.View;

final class WeiboFrindListRefreshClickListener implements View.OnClickListener {
	final WeiboFrindListActivity activity;

	WeiboFrindListRefreshClickListener(WeiboFrindListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.loadFriends();
	}
}
