/*
 * Card row for the friend feed, extending BaseCard with forceDelete and localId stored as database
 * fields. Instances are built from a server feed by parse2FriendFeed or from another card by
 * createFriendFeed, then refreshed with updateCard. Identity rests on clientCardId, and compareTo
 * orders a feed list by state, localId and createTime.
 */
package com.alipay.mobile.socialtimelinesdk.socialcard.model;

import android.text.TextUtils;

import com.alipay.mcomment.biz.lfc.rpc.vo.pb.LFCPBFeed;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;

import java.io.Serializable;
import com.j256.ormlite.field.DatabaseField;

public class FriendFeed extends BaseCard implements Serializable, Comparable {
	@DatabaseField
	public boolean forceDelete = false;
	@DatabaseField
	public long localId;

	/**
	 * Three-way comparison of two longs, returning -1, 0 or 1.
	 */
	public static int compare(long lhs, long rhs) {
		return lhs < rhs ? -1 : (lhs == rhs ? 0 : 1);
	}

	/**
	 * Rows with state 0 sort after rows with any other state. Among state-0 rows a smaller localId
	 * comes first, and equal localIds fall back to newest createTime first. Among non-zero rows
	 * the newest createTime comes first. Example: this state 0 and other state 2 gives 1, while
	 * the reverse pair falls through to the initial -1, as does a null argument.
	 */
	public int compareTo(FriendFeed f) {
		int result = -1;
		if(this == f){
            result = 0;
		}else if(f == null){
			result = -1;
		}else {
			if (state == 0 && f.state == 0) {
				if (localId == f.localId) {
					result = -compare(this.createTime, f.createTime);
				} else {
					result = compare(localId, f.localId);
				}
			} else if (state != 0 && f.state != 0) {
				result = -compare(this.createTime, f.createTime);
			} else if (state == 0) {
				result = 1;
			}
		}
		return result;
	}

	/**
	 * Two feeds match by clientCardId when both have one; otherwise it falls back to BaseCard
	 * equality.
	 */
	@Override
	public boolean equals(Object o) {
		boolean result;
		if(this == o){
			result = true;
		}else if(o == null){
			result = false;
		}else if(o instanceof FriendFeed && clientCardId != null && ((FriendFeed) o).clientCardId != null){
			result = clientCardId.equals(((FriendFeed) o).clientCardId);
		}else{
			result = super.equals(o);
		}
		return result;
	}

	/**
	 * Hashes only clientCardId, in line with equals for feeds that have ids. A null id gives 31 *
	 * 1 + 0 = 31.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((clientCardId == null) ? 0 : clientCardId.hashCode());
		return result;
	}

	/**
	 * Copies the server feed into this card. A null createTime becomes 0, and lastModifyTime takes
	 * the caller's lastTime instead of a server value.
	 */
	public void parse2FriendFeed(LFCPBFeed feed, long lastTime) {
		this.clientCardId = feed.clientId;
		this.cardId = feed.feedId;
		this.createTime = feed.createTime == null ? 0L : feed.createTime;
		this.sceneCode = feed.sceneCode;
		this.bizType = feed.bizType;
		this.templateId = feed.templateId;
		this.templateData = feed.templateData;
		this.ext = feed.ext;
		this.bizNo = feed.bizNo;
		this.lastModifyTime = lastTime;
	}

	/**
	 * Overwrites templateData, state and createTime unconditionally and keeps the larger
	 * lastModifyTime. It takes bizNo, sceneCode and bizType only when the incoming values are
	 * non-empty, so blanks never erase stored ones.
	 */
	public void updateCard(BaseCard card) {
		this.templateData = card.templateData;
		this.state = card.state;
		this.createTime = card.createTime;
		if (card.lastModifyTime > this.lastModifyTime) {
			this.lastModifyTime = card.lastModifyTime;
		}
		if (!TextUtils.isEmpty(card.bizNo)) {
			this.bizNo = card.bizNo;
		}
		if (!TextUtils.isEmpty(card.sceneCode)) {
			this.sceneCode = card.sceneCode;
		}
		if (!TextUtils.isEmpty(card.bizType)) {
			this.bizType = card.bizType;
		}
	}

	/**
	 * Builds a new FriendFeed from a BaseCard field by field. forceDelete stays false and localId
	 * stays 0.
	 */
	public static FriendFeed createFriendFeed(BaseCard baseCard) {
		FriendFeed friendFeed = new FriendFeed();
		friendFeed.clientCardId = baseCard.clientCardId;
		friendFeed.cardId = baseCard.cardId;
		friendFeed.createTime = baseCard.createTime;
		friendFeed.sceneCode = baseCard.sceneCode;
		friendFeed.bizType = baseCard.bizType;
		friendFeed.templateId = baseCard.templateId;
		friendFeed.templateData = baseCard.templateData;
		friendFeed.ext = baseCard.ext;
		friendFeed.bizNo = baseCard.bizNo;
		friendFeed.top = baseCard.top;
		friendFeed.groupId = baseCard.groupId;
		friendFeed.cardType = baseCard.cardType;
		friendFeed.state = baseCard.state;
		friendFeed.lastModifyTime = baseCard.lastModifyTime;
		friendFeed.priority = baseCard.priority;
		friendFeed.beginTime = baseCard.beginTime;
		friendFeed.endTime = baseCard.endTime;
		return friendFeed;
	}

	/**
	 * Casts to FriendFeed, so an argument of another type throws ClassCastException.
	 */
	@Override
	public int compareTo(Object obj) {
		return compareTo((FriendFeed)obj);
	}
}
