/*
 * Runs on the UI thread with the summary and unread count that TMLifeEntryDbUpdater read from the
 * database, and writes them into the holder's memo text and badge.
 */
package com.alipay.mobile.pubsvc.life.view.fragment;

import com.alipay.mobile.common.utils.LogCatUtil;

final class MemoBadgeUpdateTask implements Runnable {
	final TMLifeEntryDbUpdater owner;
	final String msgSummary;
	final int unreadCount;

	MemoBadgeUpdateTask(TMLifeEntryDbUpdater updater, String msgSummary, int unreadCount) {
		this.owner = updater;
		this.msgSummary = msgSummary;
		this.unreadCount = unreadCount;
	}

	public final void run() {
		LogCatUtil.debug("PP_TMLifeEntryHolder", "updateTMLiftEntryMemoAndBadge: update by db info in ui thread");
		// The memo view is checked again when the task runs, not only when it was queued.
		if (this.owner.holder.memoView == null) return;
		
		TMLifeEntryHolder.setMemoText(this.owner.holder.activity, this.owner.holder.memoView, this.msgSummary);
        TMLifeEntryHolder.updateBadge(this.owner.holder.badgeView, this.unreadCount);
        LogCatUtil.debug("PP_TMLifeEntryHolder", "setTMLiftEntryMemoAndBadge " + this.msgSummary + " " + this.unreadCount);
	}
}
