/*
 * Wire response carrying app information: a success flag, code, message, logon id, app name and
 * head image. The tags run from success (1) to headImg (6); the copy constructor, equals and
 * hashCode walk the fields in that tag order rather than in declaration order. The fields start
 * out null and are not set to the DEFAULT values.
 */
package com.alipay.mobileapp.biz.rpc.auth.vo;

import com.squareup.wire.Message;

public final class AuthLoginAppInfoResPb extends Message
{
	public static final String DEFAULT_APPNAME = "";
	public static final String DEFAULT_CODE = "";
	public static final String DEFAULT_HEADIMG = "";
	public static final String DEFAULT_LOGONID = "";
	public static final String DEFAULT_MSG = "";
	public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
	public static final int TAG_APPNAME = 5;
	public static final int TAG_CODE = 2;
	public static final int TAG_HEADIMG = 6;
	public static final int TAG_LOGONID = 4;
	public static final int TAG_MSG = 3;
	public static final int TAG_SUCCESS = 1;

	public String appName;

	public String code;

	public String headImg;

	public String logonId;

	public String msg;

	public Boolean success;

	public AuthLoginAppInfoResPb()
	{
	}

	public AuthLoginAppInfoResPb(AuthLoginAppInfoResPb source)
	{
		super();
		// The fields are copied in tag order; a null source leaves every field null.
		if (source != null)
		{
			this.success = source.success;
			this.code = source.code;
			this.msg = source.msg;
			this.logonId = source.logonId;
			this.appName = source.appName;
			this.headImg = source.headImg;
		}
	}

	@Override
	public final boolean equals(Object other)
	{
		if (other == this)
			return true;
		if (!(other instanceof AuthLoginAppInfoResPb))
			return false;
		AuthLoginAppInfoResPb pb = (AuthLoginAppInfoResPb) other;
		return (equals(this.success, pb.success))
				&& (equals(this.code, pb.code))
				&& (equals(this.msg, pb.msg))
				&& (equals(this.logonId, pb.logonId))
				&& (equals(this.appName, pb.appName))
				&& (equals(this.headImg, pb.headImg));
	}

	/**
	 * Maps each tag from 1 to 6 to its field and returns this. Tag 1 requires a Boolean and the
	 * other tags require Strings, otherwise the cast throws; unknown tags are ignored.
	 */
	public final AuthLoginAppInfoResPb fillTagValue(int tag,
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
			this.logonId = ((String) object);
			break;
		case 5:
			this.appName = ((String) object);
			break;
		case 6:
			this.headImg = ((String) object);
			break;
		default:
			break;
		}
		return this;
	}

	@Override
	public final int hashCode()
	{
		// Folds the fields in tag order, multiplying the running result by 37 and adding each
		// field's hash, with 0 for null. For example, with only code "a" set: 0, then 97, then
		// 3589, 132793, 4913341 and 181793617. Large values wrap silently on int overflow. A
		// nonzero result is cached in the inherited hashCode field.
		int result = this.hashCode;
		if (result == 0)
		{
			result = this.success != null ? this.success.hashCode() : 0;
			result = result * 37 + (this.code != null ? this.code.hashCode() : 0);
			result = result * 37 + (this.msg != null ? this.msg.hashCode() : 0);
			result = result * 37 + (this.logonId != null ? this.logonId.hashCode() : 0);
			result = result * 37 + (this.appName != null ? this.appName.hashCode() : 0);
			result = result * 37 + (this.headImg != null ? this.headImg.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}
}
