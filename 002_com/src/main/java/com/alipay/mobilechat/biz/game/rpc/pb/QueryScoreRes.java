/*
 * Wire response for a score query. It carries a result status, a memo, the score as a Long, and
 * the user's id, avatar and nickname. As in the other messages, a copy constructor, a tag-based
 * setter, equality over all six fields and a cached hash work on these public fields.
 */
package com.alipay.mobilechat.biz.game.rpc.pb;

import com.squareup.wire.Message;

public final class QueryScoreRes extends Message
{
	public static final int TAG_RESULTSTATUS = 1;
	public static final int TAG_MEMO = 2;
	public static final int TAG_SCORE = 3;
	public static final int TAG_USERID = 4;
	public static final int TAG_HEADIMG = 5;
	public static final int TAG_NICKNAME = 6;

	/**
	 * The defaults are not applied to the fields. A fresh instance has a null resultStatus, not
	 * this constant, and every other field is also null.
	 */
	public static final Integer DEFAULT_RESULTSTATUS = 109;
	public static final String DEFAULT_MEMO = "";
	public static final Long DEFAULT_SCORE = 0L;
	public static final String DEFAULT_USERID = "";
	public static final String DEFAULT_HEADIMG = "";
	public static final String DEFAULT_NICKNAME = "";

	/**
	 * 	@field 结果状态
	 */
	public Integer resultStatus;

	/**
	 * 	@field 提示信息
	 */
	public String memo;

	/**
	 * 	@field 金币信息
	 */
	public Long score;

	/**
	 * Tag 4. It is set and compared like the other fields, though it has no field comment.
	 */
	public String userId;

	/**
	 * 	@field 头像
	 */
	public String headImg;

	/**
	 * 	@field 昵称
	 */
	public String nickName;

	public QueryScoreRes()
	{
	}

	public QueryScoreRes(QueryScoreRes message)
	{
		super();
		// The copy is shallow and field by field, and a null source yields an all-null message.
		if (message == null)
			return;
		this.resultStatus = message.resultStatus;
		this.memo = message.memo;
		this.score = message.score;
		this.userId = message.userId;
		this.headImg = message.headImg;
		this.nickName = message.nickName;
	}

	@Override
	public final boolean equals(Object other)
	{
		if (other == this)
		{
			return true;
		}
		if (!(other instanceof QueryScoreRes))
		{
			return false;
		}
		QueryScoreRes o = (QueryScoreRes)other;
		// Equality runs through the inherited two-argument equals helper for each of the six
		// fields in turn, so two messages match only when every field agrees.
		return (equals(resultStatus, o.resultStatus))
				&& (equals(memo, o.memo))
				&& (equals(score, o.score))
				&& (equals(userId, o.userId))
				&& (equals(headImg, o.headImg))
				&& (equals(nickName, o.nickName));
	}

	/**
	 * Tags 1 to 6 map to the fields in declaration order. Tag 3 needs a Long, so passing an
	 * Integer throws ClassCastException, and unknown tags are ignored.
	 */
	public final QueryScoreRes fillTagValue(int tag, Object value)
	{
		switch(tag)
		{
			case TAG_RESULTSTATUS:
				this.resultStatus = (Integer)value;
				break;
			case TAG_MEMO:
				this.memo = (String)value;
				break;
			case TAG_SCORE:
				this.score = (Long)value;
				break;
			case TAG_USERID:
				this.userId = (String)value;
				break;
			case TAG_HEADIMG:
				this.headImg = (String)value;
				break;
			case TAG_NICKNAME:
				this.nickName = (String)value;
				break;
			default: break;
		}
		return this;
	}

	@Override
	public final int hashCode()
	{
		// The six fields fold left to right as result*37 plus each field's hash, with null
		// counting as 0. The total is cached once it is nonzero, so field changes after the first
		// call are not reflected.
		int result = hashCode;
		if (result == 0)
		{
			result = resultStatus != null ? resultStatus.hashCode() : 0;
			result = result * 37 + (memo != null ? memo.hashCode() : 0);
			result = result * 37 + (score != null ? score.hashCode() : 0);
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			result = result * 37 + (headImg != null ? headImg.hashCode() : 0);
			result = result * 37 + (nickName != null ? nickName.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
