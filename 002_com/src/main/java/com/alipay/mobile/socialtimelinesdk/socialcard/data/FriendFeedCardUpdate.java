/*
 * Applies template actions from incoming cards to friend feeds that are already stored. Each card
 * is matched by clientCardId, used as the dao id; a matched feed is written back and collected in
 * the caller-supplied updatedFeeds list.
 */
package com.alipay.mobile.socialtimelinesdk.socialcard.data;

import android.text.TextUtils;

import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialtimelinesdk.socialcard.model.FriendFeed;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 根据收到的卡片更新 DB 中 friend feed 的模板操作
 */
final class FriendFeedCardUpdate implements Callable {
	final FriendFeedDaoOp daoOp;
	private final List cards;
	private final List updatedFeeds;

	FriendFeedCardUpdate(FriendFeedDaoOp daoOp, List cards, List updatedFeeds) {
		this.daoOp = daoOp;
		this.cards = cards;
		this.updatedFeeds = updatedFeeds;
	}

	public Object call() throws Exception {
		Iterator iterator = this.cards.iterator();
		BaseCard basecard;

		do {
			if (!iterator.hasNext()) {
				break;
			}

			basecard = (BaseCard) iterator.next();
			// Cards with an empty clientCardId are skipped, and ids that are not found produce no
			// insert, so only existing feeds change.
			if (!TextUtils.isEmpty(basecard.clientCardId)) {
				FriendFeed friendfeed = (FriendFeed) this.daoOp.dao.queryForId(basecard.clientCardId);
				if (friendfeed != null) {
					friendfeed.updateTemplateAction(basecard);
					this.daoOp.dao.update(friendfeed);
					this.updatedFeeds.add(friendfeed);
				}
			}
		} while (true);

		return null;
	}
}
