/*
 * Runnable for GroupBoxActivity that logs and then clears the friend-tab unread red point for one
 * fixed key; the activity field is never read.
 */
package com.alipay.mobile.group.view.activity;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.group.proguard.community.FriendTabUpdater;

final class RedPointClearTask implements Runnable {
	final GroupBoxActivity activity;
	RedPointClearTask(GroupBoxActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		LogCatLog.d("GroupBoxActivity.class", "remove red point");
		FriendTabUpdater.getInstance().clearUnread("20000943group");
	}
}
