/*
 * Wire response for a login token: a success flag, code, message and token. Tags 1 to 4 follow
 * that order in the copy constructor, equals and hashCode. The fields start out null;
 * DEFAULT_SUCCESS is false but is not applied.
 */
package com.alipay.mobileapp.biz.rpc.auth.vo;

import com.squareup.wire.Message;

public final class AuthLoginTokenResPb extends Message
{
	public static final String DEFAULT_CODE = "";
	public static final String DEFAULT_MSG = "";
	public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
	public static final String DEFAULT_TOKEN = "";
	public static final int TAG_CODE = 2;
	public static final int TAG_MSG = 3;
	public static final int TAG_SUCCESS = 1;
	public static final int TAG_TOKEN = 4;

	public String code;

	public String msg;

	public Boolean success;

	public String token;

	public AuthLoginTokenResPb()
	{
	}

	public AuthLoginTokenResPb(AuthLoginTokenResPb source)
	{
		super();
		// A null source leaves all four fields null.
		if (source != null)
		{
			this.success = source.success;
			this.code = source.code;
			this.msg = source.msg;
			this.token = source.token;
		}
	}

	@Override
	public final boolean equals(Object other)
	{
		if (other == this)
			return true;
		if (!(other instanceof AuthLoginTokenResPb))
			return false;
		AuthLoginTokenResPb pb = (AuthLoginTokenResPb) other;
		return (equals(this.success, pb.success))
				&& (equals(this.code, pb.code))
				&& (equals(this.msg, pb.msg))
				&& (equals(this.token, pb.token));
	}

	/**
	 * Tag 1 must be a Boolean and tags 2 to 4 Strings; any other tag is skipped, and this is
	 * returned.
	 */
	public final AuthLoginTokenResPb fillTagValue(int tag,
			Object object)
	{
		switch (tag)
		{
		case 1:
			this.success = ((Boolean) object);
			break;
		case 2:
			this.code = ((String) object);
			break;
		case 3:
			this.msg = ((String) object);
			break;
		case 4:
			this.token = ((String) object);
			break;
		default:
			break;
		}
		return this;
	}

	@Override
	public final int hashCode()
	{
		// Folds the fields in tag order with factor 37 and 0 for null. For example, with only code
		// "a" set: 0, then 97, then 3589, then 132793. A nonzero result stays cached in the
		// inherited field.
		int result = this.hashCode;
		if (result == 0)
		{
			result = this.success != null ? this.success.hashCode() : 0;
			result = result * 37 + (this.code != null ? this.code.hashCode() : 0);
			result = result * 37 + (this.msg != null ? this.msg.hashCode() : 0);
			result = result * 37 + (this.token != null ? this.token.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}
}
