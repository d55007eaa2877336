/*
 * Handles a pick in the follow list's unfollow dialog. It logs a click with the 1-based row, then
 * sends an in-app broadcast asking to unfollow the account, carrying its id and name.
 */
package com.alipay.mobile.pubsvc.life.view.fragment;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;

final class UnfollowItemClickListener implements AUListDialog.OnItemClickListener {
	final FollowAccountBaseInfo accountInfo;
	final int position;
	final FollowListView listView;
	
	UnfollowItemClickListener(FollowListView listView, FollowAccountBaseInfo accountInfo, int position) {
		this.listView = listView;
		this.accountInfo = accountInfo;
		this.position = position;
	}

	@Override
    public final void onItemClick(int selectedPosition) {
        // position + 1 gives the 1-based row used in tracking.
        ChannelTracker.logNewBoxClick(this.accountInfo.followObjectId, "true", this.position + 1);
        // LocalBroadcastManager delivers only to receivers registered in this app process.
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext());
        Intent intent = new Intent("com.alipay.socialsdk.recentUnfollow");
        intent.putExtra("itemType", "public_normal");
        // The id and name come from the account captured when the dialog was built.
        intent.putExtra("itemId", this.accountInfo.followObjectId);
        intent.putExtra("displayName", this.accountInfo.name);
        instance.sendBroadcast(intent);
        LogCatUtil.debug("PP_FollowListView", "sendUnfollowBroadcast: id : " + this.accountInfo.followObjectId + "_" + this.accountInfo.name);
    }
}
