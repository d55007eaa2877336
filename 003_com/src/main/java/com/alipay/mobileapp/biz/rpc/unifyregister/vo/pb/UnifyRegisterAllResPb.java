package com.alipay.mobileapp.biz.rpc.unifyregister.vo.pb;

import com.squareup.wire.Message;

/**
 * Answer of the unified register gateway for one scene of the flow. resultStatus 200 means the
 * scene went through; any other status comes with a memo to show.
 */
public final class UnifyRegisterAllResPb extends Message
{
	public static final String DEFAULT_MEMO = "";
	public static final Integer DEFAULT_RESULTSTATUS = Integer.valueOf(0);
	public static final String DEFAULT_TOKEN = "";
	public static final int TAG_MEMO = 2;
	public static final int TAG_RESULTSTATUS = 1;
	public static final int TAG_TOKEN = 3;

	public String memo;

	/**
	 * Boxed, so it is null when absent; callers read a null status as their own default.
	 */
	public Integer resultStatus;

	public String token;

	public UnifyRegisterAllResPb()
	{
	}

	public UnifyRegisterAllResPb(UnifyRegisterAllResPb source)
	{
		super();
		if (source != null)
		{
			this.resultStatus = source.resultStatus;
			this.memo = source.memo;
			this.token = source.token;
		}
	}

	/**
	 * Unknown tags are ignored, and a value of the wrong type throws ClassCastException.
	 */
	public final UnifyRegisterAllResPb fillTagValue(int tag, Object object)
	{
		switch (tag)
		{
		case TAG_RESULTSTATUS:
			this.resultStatus = ((Integer) object);
			break;
		case TAG_MEMO:
			this.memo = ((String) object);
			break;
		case TAG_TOKEN:
			this.token = ((String) object);
			break;
		default:
			break;
		}
		return this;
	}
}
