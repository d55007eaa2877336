/*
 * Reads the current user's entry info from the database through the public platform service. If
 * the info exists and the holder has a memo view, it queues a MemoBadgeUpdateTask on the UI thread
 * with the summary and unread count.
 */
package com.alipay.mobile.pubsvc.life.view.fragment;

import com.alipay.mobile.chatsdk.api.TMLifeEntryInfo;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.googlecode.androidannotations.api.UiThreadExecutor;

final class TMLifeEntryDbUpdater implements Runnable {
	final TMLifeEntryHolder holder;

	TMLifeEntryDbUpdater(TMLifeEntryHolder tmHolder) {
		this.holder = tmHolder;
	}

	public final void run() {
		TMLifeEntryInfo info = TMLifeEntryHolder.getPublicPlatformService().getTMLifeEntryInfoFromDB(PubSvcUtil.getCurrentUserId());
		LogCatUtil.debug("PP_TMLifeEntryHolder", "updateTMLiftEntryMemoAndBadge: db info=" + info);
		// Nothing is updated when there is no stored info or no memo view.
		if (info != null && this.holder.memoView != null) {
			LogCatUtil.debug("PP_TMLifeEntryHolder", "updateTMLiftEntryMemoAndBadge: start to update by db info");
			String latestMsgSummary = info.msgSummary;
			int unreadMsgCount = info.unreadCount;
			// A delay of 0 queues the task to run as soon as the UI thread takes it.
			UiThreadExecutor.runTask("PP_TMLifeEntryHolder", new MemoBadgeUpdateTask(this, latestMsgSummary, unreadMsgCount), 0L);
		}
	}
}
