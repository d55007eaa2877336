/*
 * Wire request that names a receiver, its user type and a game for a score query. It has a shallow
 * copy constructor, a tag-driven setter, value equality over all three fields, and a hash cached
 * in the field inherited from Message.
 */
package com.alipay.mobilechat.biz.game.rpc.pb;

import com.squareup.wire.Message;

public final class QueryScoreReq extends Message
{
	public static final int TAG_RECEIVERID = 1;
	public static final int TAG_RECEIVERUSERTYPE = 2;
	public static final int TAG_GAMEID = 3;

	/**
	 * These defaults are never assigned here, so a new instance keeps all three fields null.
	 */
	public static final String DEFAULT_RECEIVERID = "";
	public static final Integer DEFAULT_RECEIVERUSERTYPE = 0;
	public static final String DEFAULT_GAMEID = "";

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

	public QueryScoreReq()
	{
	}

	public QueryScoreReq(QueryScoreReq message)
	{
		super();
		// A null source leaves every field null instead of throwing.
		if (message == null)
			return;
		this.receiverId = message.receiverId;
		this.receiverUserType = message.receiverUserType;
		this.gameId = message.gameId;
	}

	@Override
	public final boolean equals(Object other)
	{
		if (other == this)
		{
			return true;
		}
		if (!(other instanceof QueryScoreReq))
		{
			return false;
		}
		QueryScoreReq o = (QueryScoreReq)other;
		return (equals(receiverId, o.receiverId))
				&& (equals(receiverUserType, o.receiverUserType))
				&& (equals(gameId, o.gameId));
	}

	/**
	 * Assigns by tag: 1 receiverId, 2 receiverUserType, 3 gameId. Any other tag changes nothing.
	 * The value must match the field's type, or the cast throws.
	 */
	public final QueryScoreReq fillTagValue(int tag, Object value)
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
			default: break;
		}
		return this;
	}

	@Override
	public final int hashCode()
	{
		// The hash is computed once while the cache is 0 and is not refreshed if fields change
		// afterwards. For example, id null, type 2 and game null give 0*37+2=2, then 2*37+0=74.
		int result = hashCode;
		if (result == 0)
		{
			result = receiverId != null ? receiverId.hashCode() : 0;
			result = result * 37 + (receiverUserType != null ? receiverUserType.hashCode() : 0);
			result = result * 37 + (gameId != null ? gameId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
