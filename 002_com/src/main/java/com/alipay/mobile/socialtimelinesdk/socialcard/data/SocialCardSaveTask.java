/*
 * Inserts or updates each given card through the owning SocialCardDaoOp's dao and returns null.
 */
package com.alipay.mobile.socialtimelinesdk.socialcard.data;

import com.alipay.mobile.socialtimelinesdk.socialcard.model.SocialCard;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 保存 cards
 */
final class SocialCardSaveTask implements Callable {
	final SocialCardDaoOp daoOp;
	private final List cards;

	SocialCardSaveTask(SocialCardDaoOp daoOp, List cards) {
		this.daoOp = daoOp;
		this.cards = cards;
	}

	public Object call() throws Exception {
		Object result = null;
		SocialCard card;
		// The save sits in the for loop's update clause, so it runs once per element after that
		// card is read; an empty list writes nothing.
		for (Iterator iterator = this.cards.iterator(); iterator.hasNext(); this.daoOp.dao
				.createOrUpdate(card)) {
			card = (SocialCard) iterator.next();
		}

		return result;
	}
}
