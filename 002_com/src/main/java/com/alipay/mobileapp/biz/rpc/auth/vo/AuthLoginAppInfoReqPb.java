/*
 * Wire request for app information: an appKey plus a list of extra parameters. Tag 1 is appKey and
 * tag 2 is externParams, and equals and hashCode both cover the two fields. The DEFAULT constants
 * are never assigned to the fields, so the fields start out null.
 */
package com.alipay.mobileapp.biz.rpc.auth.vo;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class AuthLoginAppInfoReqPb extends Message
{
	public static final String DEFAULT_APPKEY = "";
	public static final List DEFAULT_EXTERNPARAMS = Collections
			.emptyList();
	public static final int TAG_APPKEY = 1;
	public static final int TAG_EXTERNPARAMS = 2;

	public String appKey;

	public List externParams;

	public AuthLoginAppInfoReqPb()
	{
	}

	public AuthLoginAppInfoReqPb(AuthLoginAppInfoReqPb source)
	{
		super();
		if (source != null)
		{
			this.appKey = source.appKey;
			// The list goes through Message.copyOf rather than being assigned directly.
			this.externParams = copyOf(source.externParams);
		}
	}

	@Override
	public final boolean equals(Object other)
	{
		if (other == this)
			return true;
		if (!(other instanceof AuthLoginAppInfoReqPb))
			return false;
		AuthLoginAppInfoReqPb pb = (AuthLoginAppInfoReqPb) other;
		return (equals(this.appKey, pb.appKey))
				&& (equals(this.externParams, pb.externParams));
	}

	public final AuthLoginAppInfoReqPb fillTagValue(int tag,
			Object object)
	{
		switch (tag)
		{
		case 1:
			this.appKey = ((String) object);
			break;
		case 2:
			// The incoming list is wrapped by Message.immutableCopyOf; a non-List object fails the
			// cast.
			this.externParams = immutableCopyOf((List) object);
			break;
		default:
			break;
		}
		return this;
	}

	@Override
	public final int hashCode()
	{
		// The result is cached in the inherited hashCode field until it is nonzero. A null list
		// contributes 1, as an empty List also does, so appKey null with externParams null gives
		// 0*37+1 = 1, the same as with an empty list.
		int result = this.hashCode;
		if (result == 0)
		{
			int appKeyHash = this.appKey != null ? this.appKey.hashCode() : 0;
			int externParamsHash = this.externParams != null ? this.externParams.hashCode() : 1;
			result = appKeyHash * 37 + externParamsHash;
			this.hashCode = result;
		}
		return result;
	}
}
