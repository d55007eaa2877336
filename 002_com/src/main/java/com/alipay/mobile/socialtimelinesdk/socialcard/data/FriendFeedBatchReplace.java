/*
 * Replaces stored friend feeds in one Callable: when clearFirst is set, it first deletes every row
 * with a non-null bizNo whose top flag is not true. It then inserts or updates each given feed
 * through the owning FriendFeedDaoOp's dao.
 */
package com.alipay.mobile.socialtimelinesdk.socialcard.data;

import com.alipay.mobile.socialtimelinesdk.socialcard.model.FriendFeed;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 可选地先删除 DB 中非置顶的 feeds，再保存传入的 feeds
 */
final class FriendFeedBatchReplace implements Callable {
	final FriendFeedDaoOp daoOp;
	private final boolean clearFirst;
	private final List feeds;

	FriendFeedBatchReplace(FriendFeedDaoOp daoOp, boolean clearFirst, List feeds) {
		this.daoOp = daoOp;
		this.clearFirst = clearFirst;
		this.feeds = feeds;
	}

	public Object call() throws Exception {
		FriendFeed friendfeed;
		if (this.clearFirst) {
			// The delete runs before the saves so the feeds just written are not removed; pinned
			// rows and rows without a bizNo survive it.
			DeleteBuilder deletebuilder = this.daoOp.dao.deleteBuilder();
			deletebuilder.where().isNotNull("bizNo").and().ne("top", Boolean.valueOf(
					true));
			deletebuilder.delete();
		}
		Iterator iterator = this.feeds.iterator();
		while (iterator.hasNext()) {
			friendfeed = (FriendFeed) iterator.next();
			this.daoOp.dao.createOrUpdate(friendfeed);
		}

		return null;
	}
}
