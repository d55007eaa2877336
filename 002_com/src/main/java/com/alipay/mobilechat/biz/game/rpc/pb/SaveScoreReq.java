/*
 * Wire request to store a score: receiver id, receiver user type, game id and score. It follows
 * the same pattern as the other messages: a shallow copy constructor, a setter keyed by tag, value
 * equality over all four fields, and a hash cached in Message's field.
 */
package com.alipay.mobilechat.biz.game.rpc.pb;

import com.squareup.wire.Message;

public final class SaveScoreReq extends Message
{
	public static final int TAG_RECEIVERID = 1;
	public static final int TAG_RECEIVERUSERTYPE = 2;
	public static final int TAG_GAMEID = 3;
	public static final int TAG_SCORE = 4;

	/**
	 * These defaults are not written into the fields, so unset fields stay null.
	 */
	public static final String DEFAULT_RECEIVERID = "";
	public static final Integer DEFAULT_RECEIVERUSERTYPE = 0;
	public static final String DEFAULT_GAMEID = "";
	public static final Long DEFAULT_SCORE = 0L;

	/**
	 * 	@field 用户ID
	 */
	public String receiverId;

	/**
	 * 	@field 用户类型
	 */
	public Integer receiverUserType;

	/**
	 * 	@field 游戏ID
	 */
	public String gameId;

	/**
	 * 	@field 分数
	 */
	public Long score;

	public SaveScoreReq()
	{
	}

	/**
	 * A null source returns early and leaves every field null.
	 */
	public SaveScoreReq(SaveScoreReq message)
	{
		super();
		if (message == null)
			return;
		this.receiverId = message.receiverId;
		this.receiverUserType = message.receiverUserType;
		this.gameId = message.gameId;
		this.score = message.score;
	}

	@Override
	public final boolean equals(Object other)
	{
		if (other == this)
		{
			return true;
		}
		if (!(other instanceof SaveScoreReq))
		{
			return false;
		}
		SaveScoreReq o = (SaveScoreReq)other;
		return (equals(receiverId, o.receiverId))
				&& (equals(receiverUserType, o.receiverUserType))
				&& (equals(gameId, o.gameId))
				&& (equals(score, o.score));
	}

	/**
	 * Tag 1 sets receiverId, 2 receiverUserType, 3 gameId and 4 score. Score must be a Long, so a
	 * boxed Integer would throw ClassCastException. Other tags leave the message unchanged.
	 */
	public final SaveScoreReq fillTagValue(int tag, Object value)
	{
		switch(tag)
		{
			case TAG_RECEIVERID:
				this.receiverId = (String)value;
				break;
			case TAG_RECEIVERUSERTYPE:
				this.receiverUserType = (Integer)value;
				break;
			case TAG_GAMEID:
				this.gameId = (String)value;
				break;
			case TAG_SCORE:
				this.score = (Long)value;
				break;
			default: break;
		}
		return this;
	}

	@Override
	public final int hashCode()
	{
		// The hash is cached after the first nonzero result, so set fields before hashing. For
		// example, only score 5 set gives ((0*37+0)*37+0)*37+5=5.
		int result = hashCode;
		if (result == 0)
		{
			result = receiverId != null ? receiverId.hashCode() : 0;
			result = result * 37 + (receiverUserType != null ? receiverUserType.hashCode() : 0);
			result = result * 37 + (gameId != null ? gameId.hashCode() : 0);
			result = result * 37 + (score != null ? score.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
