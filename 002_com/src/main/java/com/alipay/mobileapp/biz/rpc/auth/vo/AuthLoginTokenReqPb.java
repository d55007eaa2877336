/*
 * Wire request for a login token: appKey, uuid, timestamp, signData and a list of extra
 * parameters. The tags run 1 to 5 in that order, and the copy constructor, equals and hashCode
 * follow it. The fields start out null, and the DEFAULT constants are not assigned to them.
 */
package com.alipay.mobileapp.biz.rpc.auth.vo;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class AuthLoginTokenReqPb extends Message {
	public static final String DEFAULT_APPKEY = "";
	public static final List DEFAULT_EXTERNPARAMS;
	public static final String DEFAULT_SIGNDATA = "";
	public static final String DEFAULT_TIMESTAMP = "";
	public static final String DEFAULT_UUID = "";
	public static final int TAG_APPKEY = 1;
	public static final int TAG_EXTERNPARAMS = 5;
	public static final int TAG_SIGNDATA = 4;
	public static final int TAG_TIMESTAMP = 3;
	public static final int TAG_UUID = 2;
	public String appKey;
	public List externParams;
	public String signData;
	public String timestamp;
	public String uuid;

	static {
		// The empty-list default is set when the class is initialised.
		DEFAULT_EXTERNPARAMS = Collections.emptyList();
	}

	public AuthLoginTokenReqPb() {
	}

	public AuthLoginTokenReqPb(AuthLoginTokenReqPb source) {
		super();
		if (source != null) {
			this.appKey = source.appKey;
			this.uuid = source.uuid;
			this.timestamp = source.timestamp;
			this.signData = source.signData;
			// The list goes through Message.copyOf; the four strings are assigned as they are.
			this.externParams = copyOf(source.externParams);
		}
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof AuthLoginTokenReqPb))
			return false;
		AuthLoginTokenReqPb pb = (AuthLoginTokenReqPb) other;
		return (equals(this.appKey, pb.appKey))
				&& (equals(this.uuid, pb.uuid))
				&& (equals(this.timestamp, pb.timestamp))
				&& (equals(this.signData, pb.signData))
				&& (equals(this.externParams, pb.externParams));
	}

	/**
	 * Tags 1 to 4 take Strings and tag 5 takes a List wrapped by immutableCopyOf. Wrong types
	 * throw ClassCastException, and unknown tags are ignored.
	 */
	public final AuthLoginTokenReqPb fillTagValue(int tag, Object object) {
		switch (tag) {
			case 1 :
				this.appKey = ((String) object);
				break;
			case 2 :
				this.uuid = ((String) object);
				break;
			case 3 :
				this.timestamp = ((String) object);
				break;
			case 4 :
				this.signData = ((String) object);
				break;
			case 5 :
				this.externParams = immutableCopyOf((List) object);
				break;
			default:
				break;
		}
		return this;
	}

	@Override
	public final int hashCode() {
		// Each step multiplies by 37 and adds the next field's hash, counting a null string as 0
		// but a null list as 1. An all-null message therefore gives 0, 0, 0, 0, then 0*37+1 = 1.
		// Because it never hashes to 0, its cached value is reused. A list set after hashing does
		// not reset the cache.
		int result = this.hashCode;
		if (result == 0) {
			result = this.appKey != null ? this.appKey.hashCode() : 0;
			result = result * 37 + (this.uuid != null ? this.uuid.hashCode() : 0);
			result = result * 37 + (this.timestamp != null ? this.timestamp.hashCode() : 0);
			result = result * 37 + (this.signData != null ? this.signData.hashCode() : 0);
			result = result * 37 + (this.externParams != null ? this.externParams.hashCode() : 1);
			this.hashCode = result;
		}
		return result;
	}
}
