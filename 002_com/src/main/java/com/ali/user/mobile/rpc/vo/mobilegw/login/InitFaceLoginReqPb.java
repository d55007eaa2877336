/*
 * A Wire protobuf message for the face-login init request: thirteen scalar fields and an
 * extra-parameter list under tags 1 to 14, where count is the only Integer and the rest are
 * strings. fillTagValue fills one field per tag, and the copy constructor clones another instance.
 * equals and hashCode walk all fourteen fields in tag order, and the hash is cached in the
 * inherited hashCode field after the first call, so the fields should be complete before hashing.
 */
package com.ali.user.mobile.rpc.vo.mobilegw.login;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class InitFaceLoginReqPb extends Message
{
	public static final String DEFAULT_LOGINID = "";
	public static final String DEFAULT_USERID = "";
	public static final String DEFAULT_UMIDTOKEN = "";
	public static final String DEFAULT_APDID = "";
	public static final String DEFAULT_TID = "";
	public static final String DEFAULT_PRODUCTID = "";
	public static final String DEFAULT_PRODUCTVERSION = "";
	public static final String DEFAULT_SYSTEMNAME = "";
	/**
	 * DEFAULT_COUNT is 0, but the count field itself starts as null, because neither constructor
	 * applies the defaults.
	 */
	public static final Integer DEFAULT_COUNT = Integer.valueOf(0);
	public static final String DEFAULT_UTDID = "";
	public static final String DEFAULT_ENVJSON = "";
	public static final String DEFAULT_FACELOGINSOURCE = "";
	public static final String DEFAULT_SECURITYID = "";
	public static final List DEFAULT_EXTERNPARAMS = Collections.emptyList();
	public String loginId;
	public String userid;
	public String umidToken;
	public String apdid;
	public String tid;
	public String productId;
	public String productVersion;
	public String systemName;
	public Integer count;
	public String utdid;
	public String envJson;
	public String faceLoginSource;
	public String securityId;
	public List externParams;
	/**
	 * These values must match the literal case labels 1 to 14 in fillTagValue; renumbering one
	 * here without changing that switch would route values to the wrong field.
	 */
	public static final int TAG_LOGINID = 1;
	public static final int TAG_USERID = 2;
	public static final int TAG_UMIDTOKEN = 3;
	public static final int TAG_APDID = 4;
	public static final int TAG_TID = 5;
	public static final int TAG_PRODUCTID = 6;
	public static final int TAG_PRODUCTVERSION = 7;
	public static final int TAG_SYSTEMNAME = 8;
	public static final int TAG_COUNT = 9;
	public static final int TAG_UTDID = 10;
	public static final int TAG_ENVJSON = 11;
	public static final int TAG_FACELOGINSOURCE = 12;
	public static final int TAG_SECURITYID = 13;
	public static final int TAG_EXTERNPARAMS = 14;

	public InitFaceLoginReqPb()
	{
	}

	/**
	 * The parameter is another instance despite its name; null returns early and leaves all
	 * fourteen fields null.
	 */
	public InitFaceLoginReqPb(InitFaceLoginReqPb builder) {
		super();
		if (builder == null) {
			return;
		}
		this.loginId = builder.loginId;
		this.userid = builder.userid;
		this.umidToken = builder.umidToken;
		this.apdid = builder.apdid;
		this.tid = builder.tid;
		this.productId = builder.productId;
		this.productVersion = builder.productVersion;
		this.systemName = builder.systemName;
		this.count = builder.count;
		this.utdid = builder.utdid;
		this.envJson = builder.envJson;
		this.faceLoginSource = builder.faceLoginSource;
		this.securityId = builder.securityId;
		// Only the list is passed through Message.copyOf; the scalar fields, count included, are
		// assigned directly.
		this.externParams = Message.copyOf(builder.externParams);
	}

	/**
	 * The same reference is equal at once; otherwise the other object must be this class, and
	 * every field, count and the list included, must match under Message's two-argument equals.
	 */
	public final boolean equals(Object obj) {
		boolean eq = true;
		if (obj != this)
		{
			if (!(obj instanceof InitFaceLoginReqPb))
			{
				eq = false;
			} else {
				InitFaceLoginReqPb ref = (InitFaceLoginReqPb)obj;

				if ((!(equals(this.loginId, ref.loginId))) ||
						(!(equals(this.userid, ref.userid))) ||
						(!(equals(this.umidToken, ref.umidToken))) ||
						(!(equals(this.apdid, ref.apdid))) ||
						(!(equals(this.tid, ref.tid))) ||
						(!(equals(this.productId, ref.productId))) ||
						(!(equals(this.productVersion, ref.productVersion))) ||
						(!(equals(this.systemName, ref.systemName))) ||
						(!(equals(this.count, ref.count))) ||
						(!(equals(this.utdid, ref.utdid))) ||
						(!(equals(this.envJson, ref.envJson))) ||
						(!(equals(this.faceLoginSource, ref.faceLoginSource))) ||
						(!(equals(this.securityId, ref.securityId))) ||
						(!(equals(this.externParams, ref.externParams)))) {
					eq = false;
				}
			}
		}
		return eq;
	}

	public final int hashCode() {
		// A cached 0 means the hash has not been computed yet, so a message whose real hash is 0
		// is rebuilt on each call.
		int hashCode = this.hashCode;
		if (hashCode == 0)
		{
			int result = 0;
			int hashCode1 = this.loginId != null ? this.loginId.hashCode() : 0;
			result = result * 37 + hashCode1;
			hashCode1 = this.userid != null ? this.userid.hashCode() : 0;
			result = result * 37 + hashCode1;
			hashCode1 = this.umidToken != null ? this.umidToken.hashCode() : 0;
			result = result * 37 + hashCode1;
			hashCode1 = this.apdid != null ? this.apdid.hashCode() : 0;
			result = result * 37 + hashCode1;
			hashCode1 = this.tid != null ? this.tid.hashCode() : 0;
			result = result * 37 + hashCode1;
			hashCode1 = this.productId != null ? this.productId.hashCode() : 0;
			result = result * 37 + hashCode1;
			hashCode1 = this.productVersion != null ? this.productVersion.hashCode() : 0;
			result = result * 37 + hashCode1;
			hashCode1 = this.systemName != null ? this.systemName.hashCode() : 0;
			result = result * 37 + hashCode1;
			// Integer.hashCode is the int value itself, so a count of 3 adds exactly 3 at this
			// step.
			hashCode1 = this.count != null ? this.count.hashCode() : 0;
			result = result * 37 + hashCode1;
			hashCode1 = this.utdid != null ? this.utdid.hashCode() : 0;
			result = result * 37 + hashCode1;
			hashCode1 = this.envJson != null ? this.envJson.hashCode() : 0;
			result = result * 37 + hashCode1;
			hashCode1 = this.faceLoginSource != null ? this.faceLoginSource.hashCode() : 0;
			result = result * 37 + hashCode1;
			hashCode1 = this.securityId != null ? this.securityId.hashCode() : 0;
			result = result * 37 + hashCode1;
			// A null list adds 1. With only count set to 3, four more zero steps give 3*37^4 =
			// 5622483, and this step gives 5622483*37+1 = 208031872; with every field null the
			// result is 1.
			hashCode1 = this.externParams != null ? this.externParams.hashCode() : 1;
			result = result * 37 + hashCode1;
			hashCode = result;
			this.hashCode = hashCode;
		}
		return hashCode;
	}
	
	/**
	 * Sets the field for one tag and returns this for chaining. A tag outside 1 to 14 changes
	 * nothing, and the cached hash is left as it was.
	 */
	public final InitFaceLoginReqPb fillTagValue(int tag, Object value)
	{
		switch (tag) {
		case 1:
			loginId = (String)value;
			break;
		case 2:
			userid = (String)value;
			break;
		case 3:
			umidToken = (String)value;
			break;
		case 4:
			apdid = (String)value;
			break;
		case 5:
			tid = (String)value;
			break;
		case 6:
			productId = (String)value;
			break;
		case 7:
			productVersion = (String)value;
			break;
		case 8:
			systemName = (String)value;
			break;
		case 9:
			// The value must be an Integer; a Long or another Number type throws a
			// ClassCastException here.
			count = (Integer)value;
			break;
		case 10:
			utdid = (String)value;
			break;
		case 11:
			envJson = (String)value;
			break;
		case 12:
			faceLoginSource = (String)value;
			break;
		case 13:
			securityId = (String)value;
			break;
		case 14:
			// As the final case, it needs no break; the list goes through immutableCopyOf rather
			// than the copy constructor's Message.copyOf.
			externParams = immutableCopyOf((List)value);
		}
		return this;
	}
}
