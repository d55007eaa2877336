/*
 * Applies remind-sync options to the action counts of stored friend feeds. Each option's sid,
 * cSCode and cBType locate a feed through getFriendFeedByBizNo. The feed decides in
 * updateActionNum whether the option applies; only then is the feed written back and recorded in
 * the caller's map, keyed by clientCardId.
 */
package com.alipay.mobile.socialtimelinesdk.socialcard.data;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardwidget.db.model.SyncDownRemindOption;
import com.alipay.mobile.socialtimelinesdk.socialcard.model.FriendFeed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 根据 remind 同步更新 friend feed 的计数
 */
final class FriendFeedRemindSync implements Callable {
	final FriendFeedDaoOp daoOp;
	private final List options;
	private final HashMap feedsByClientId;

	FriendFeedRemindSync(FriendFeedDaoOp daoOp, List options, HashMap feedsByClientId) {
		this.daoOp = daoOp;
		this.options = options;
		this.feedsByClientId = feedsByClientId;
	}

	public Object call() throws Exception {
		Iterator iterator = this.options.iterator();

		do {
			if (!iterator.hasNext()) {
				break;
			}

			SyncDownRemindOption syncdownremindoption = (SyncDownRemindOption) iterator.next();
			// Null entries and options that match no feed are skipped without a log line.
			if (syncdownremindoption != null) {
				FriendFeed friendfeed = this.daoOp.getFriendFeedByBizNo(syncdownremindoption.sid,
						syncdownremindoption.cSCode, syncdownremindoption.cBType);
				if (friendfeed != null) {
					if (friendfeed.updateActionNum(syncdownremindoption)) {
						this.daoOp.dao.update(friendfeed);
						// Because the map is keyed by clientCardId, a feed hit by several options
						// appears once, holding its latest state.
						this.feedsByClientId.put(friendfeed.clientCardId, friendfeed);
						SocialLogger.info("tm_FriendFeedDaoOp", " 通过remind sync 更新了 friend Feed card num");
					} else {
						SocialLogger.info("tm_FriendFeedDaoOp", " 当前remind消息时间较早,或者发生了异常，不处理了");
					}
				}
			}
		} while (true);

		return null;
	}
}
