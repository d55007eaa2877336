/*
 * Wire message for one string key/value pair, used as an element of
 * AuthLoginAppInfoReqPb.externParams. Tag 1 is key and tag 2 is value, and equals and hashCode
 * both cover the two fields.
 */
package com.alipay.mobileapp.biz.rpc.auth.vo;

import com.squareup.wire.Message;

public final class AuthLoginAppInfoExternParams extends Message
{
	public static final String DEFAULT_KEY = "";
	public static final String DEFAULT_VALUE = "";
	public static final int TAG_KEY = 1;
	public static final int TAG_VALUE = 2;

	public String key;

	public String value;

	public AuthLoginAppInfoExternParams()
	{
	}

	/**
	 * A null source yields a message whose key and value are null.
	 */
	public AuthLoginAppInfoExternParams(AuthLoginAppInfoExternParams source)
	{
		super();
		if (source != null)
		{
			key = source.key;
			value = source.value;
		}
	}

	@Override
	public final boolean equals(Object other)
	{
		if (other == this)
			return true;
		if (!(other instanceof AuthLoginAppInfoExternParams))
			return false;
		AuthLoginAppInfoExternParams params = (AuthLoginAppInfoExternParams) other;
		return (equals(this.key, params.key))
				&& (equals(this.value, params.value));
	}

	/**
	 * Stores the object in the field for the tag and returns this; unknown tags are ignored, and a
	 * non-String object throws ClassCastException.
	 */
	public final AuthLoginAppInfoExternParams fillTagValue(int tag,
			Object object)
	{
		switch (tag)
		{
		case 1:
			this.key = ((String) object);
			break;
		case 2:
			this.value = ((String) object);
			break;
		default:
			break;
		}
		return this;
	}

	@Override
	public final int hashCode()
	{
		// The inherited hashCode field caches the result, with 0 meaning not yet computed. For
		// example, key "a" (97) and value "b" (98) give 97*37+98 = 3687. An all-null pair hashes
		// to 0, so it is recomputed on every call.
		int result = this.hashCode;
		if (result == 0)
		{
			int keyHash = this.key != null ? this.key.hashCode() : 0;
			int valueHash = this.value != null ? this.value.hashCode() : 0;
			result = keyHash * 37 + valueHash;
			this.hashCode = result;
		}
		return result;
	}
}
