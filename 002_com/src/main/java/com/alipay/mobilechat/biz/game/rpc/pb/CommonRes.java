/*
 * Wire message carrying a result status and a memo. Fields can be copied from another instance,
 * set one at a time by tag number, and compared by value. The hash is cached in the field
 * inherited from Message.
 */
package com.alipay.mobilechat.biz.game.rpc.pb;

import com.squareup.wire.Message;

public final class CommonRes extends Message
{
	public static final int TAG_RESULTSTATUS = 1;
	public static final int TAG_MEMO = 2;

	public static final Integer DEFAULT_RESULTSTATUS = 109;
	public static final String DEFAULT_MEMO = "";

	/**
	 * 	@field 结果状态
	 */
	public Integer resultStatus;

	/**
	 * 	@field 提示信息
	 */
	public String memo;

	public CommonRes()
	{
	}

	public CommonRes(CommonRes message)
	{
		super();
		if (message == null)
			return;
		this.resultStatus = message.resultStatus;
		this.memo = message.memo;
	}

	@Override
	public final boolean equals(Object other)
	{
		if (other == this)
		{
			return true;
		}
		if (!(other instanceof CommonRes))
		{
			return false;
		}
		CommonRes o = (CommonRes)other;
		return (equals(resultStatus, o.resultStatus))
				&& (equals(memo, o.memo));
	}

	/**
	 * Sets the field that matches the tag and returns this for chaining. Unknown tags are ignored,
	 * and a value of the wrong type throws ClassCastException.
	 */
	public final CommonRes fillTagValue(int tag, Object value)
	{
		switch(tag)
		{
			case TAG_RESULTSTATUS:
				this.resultStatus = (Integer)value;
				break;
			case TAG_MEMO:
				this.memo = (String)value;
				break;
			default: break;
		}
		return this;
	}

	@Override
	public final int hashCode()
	{
		// The hash is computed only while the cache is 0, so later field writes do not change it.
		// For example, status 1 with a null memo gives 1*37+0=37.
		int result = hashCode;
		if (result == 0)
		{
			result = resultStatus != null ? resultStatus.hashCode() : 0;
			result = result * 37 + (memo != null ? memo.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
