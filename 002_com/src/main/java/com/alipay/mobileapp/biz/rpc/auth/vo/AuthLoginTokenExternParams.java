/*
 * Wire message for one string key/value pair, used as an element of
 * AuthLoginTokenReqPb.externParams. Tag 1 is key and tag 2 is value, and equals and hashCode both
 * cover the two fields.
 */
package com.alipay.mobileapp.biz.rpc.auth.vo;

import com.squareup.wire.Message;

public final class AuthLoginTokenExternParams extends Message
{
	public static final String DEFAULT_KEY = "";
	public static final String DEFAULT_VALUE = "";
	public static final int TAG_KEY = 1;
	public static final int TAG_VALUE = 2;

	public String key;

	public String value;

	public AuthLoginTokenExternParams()
	{
	}

	/**
	 * Copies the key and value; a null source leaves both of them null.
	 */
	public AuthLoginTokenExternParams(AuthLoginTokenExternParams source)
	{
		super();
		if (source != null)
		{
			this.key = source.key;
			this.value = source.value;
		}
	}

	@Override
	public final boolean equals(Object other)
	{
		if (other == this)
			return true;
		if (!(other instanceof AuthLoginTokenExternParams))
			return false;
		AuthLoginTokenExternParams params = (AuthLoginTokenExternParams) other;
		return (equals(this.key, params.key))
				&& (equals(this.value, params.value));
	}

	/**
	 * Assigns the String for tag 1 or 2 and returns this. Other tags change nothing, and a
	 * non-String object throws ClassCastException.
	 */
	public final AuthLoginTokenExternParams fillTagValue(int tag,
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
		// Computes keyHash*37+valueHash with null counted as 0, then caches it in the inherited
		// field. A result of 0, such as an all-null pair, is recomputed on every call.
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
