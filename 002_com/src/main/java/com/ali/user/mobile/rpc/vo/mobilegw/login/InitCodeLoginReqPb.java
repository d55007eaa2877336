/*
 * A Wire protobuf message for the code-login init request, with ten public fields, each paired
 * with a TAG_ number and a DEFAULT_ constant. Fields are filled one tag at a time through
 * fillTagValue, or cloned from another instance by the copy constructor. equals and hashCode both
 * cover all ten fields in tag order, and the hash is cached after its first computation, so every
 * field should be set before the message is hashed or used as a map key.
 */
package com.ali.user.mobile.rpc.vo.mobilegw.login;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 * 验证初始化请求
 */
public final class InitCodeLoginReqPb extends Message {
	/**
	 * The defaults are empty strings and an empty list, but the instance fields start as null,
	 * because neither constructor assigns these defaults.
	 */
	public static final String DEFAULT_LOGINID = "";
	public static final String DEFAULT_ENVJSON = "";
	public static final String DEFAULT_SDKVERSION = "";
	public static final String DEFAULT_PRODUCTID = "";
	public static final String DEFAULT_PRODUCTVERSION = "";
	public static final String DEFAULT_UMIDTOKEN = "";
	public static final String DEFAULT_DEVKEYSET = "";
	public static final String DEFAULT_TID = "";
	public static final String DEFAULT_UTDID = "";
	public static final List DEFAULT_EXTERNPARAMS = Collections.emptyList();
	public String loginId;
	public String envJson;
	public String sdkVersion;
	public String productId;
	public String productVersion;
	public String umidToken;
	public String devKeySet;
	public String tid;
	public String utdid;
	public List externParams;
	/**
	 * These numbers must stay in step with the literal case labels 1 to 10 in fillTagValue, which
	 * switches on plain numbers rather than on these constants.
	 */
	public static final int TAG_LOGINID = 1;
	public static final int TAG_ENVJSON = 2;
	public static final int TAG_SDKVERSION = 3;
	public static final int TAG_PRODUCTID = 4;
	public static final int TAG_PRODUCTVERSION = 5;
	public static final int TAG_UMIDTOKEN = 6;
	public static final int TAG_DEVKEYSET = 7;
	public static final int TAG_TID = 8;
	public static final int TAG_UTDID = 9;
	public static final int TAG_EXTERNPARAMS = 10;

	public InitCodeLoginReqPb() {
	}

	/**
	 * Despite the name builder, the argument is another message instance; a null argument returns
	 * early and leaves every field null.
	 */
	public InitCodeLoginReqPb(InitCodeLoginReqPb builder) {
		super();
		if (builder == null)
			return;
		this.loginId = builder.loginId;
		this.envJson = builder.envJson;
		this.sdkVersion = builder.sdkVersion;
		this.productId = builder.productId;
		this.productVersion = builder.productVersion;
		this.umidToken = builder.umidToken;
		this.devKeySet = builder.devKeySet;
		this.tid = builder.tid;
		this.utdid = builder.utdid;
		// The list goes through Message.copyOf, unlike the string fields, which are assigned
		// directly.
		this.externParams = Message.copyOf(builder.externParams);
	}

	public final boolean equals(Object obj) {
		boolean eq = true;
		// The same reference is equal at once; otherwise the other object must be this class, and
		// each field must match under Message's two-argument equals.
		if (obj != this) {
			if (!(obj instanceof InitCodeLoginReqPb)) {
				eq = false;
			} else {
				InitCodeLoginReqPb ref = (InitCodeLoginReqPb) obj;

				if ((!equals(this.loginId, ref.loginId)) || (!equals(this.envJson, ref.envJson))
						|| (!equals(this.sdkVersion, ref.sdkVersion)) || (!equals(this.productId, ref.productId))
						|| (!equals(this.productVersion, ref.productVersion))
						|| (!equals(this.umidToken, ref.umidToken)) || (!equals(this.devKeySet, ref.devKeySet))
						|| (!equals(this.tid, ref.tid)) || (!equals(this.utdid, ref.utdid))
						|| (!equals(this.externParams, ref.externParams)))
					eq = false;
			}
		}
		return eq;
	}

	public final int hashCode() {
		// A cached 0 means the hash has not been computed yet, so a message whose hash really is 0
		// is recomputed on every call.
		int hashCode = this.hashCode;
		if (hashCode == 0) {
			int result = 0;
			int hashCode1 = this.loginId != null ? this.loginId.hashCode() : 0;
			result = result * 37 + hashCode1;
			hashCode1 = this.envJson != null ? this.envJson.hashCode() : 0;
			result = result * 37 + hashCode1;
			hashCode1 = this.sdkVersion != null ? this.sdkVersion.hashCode() : 0;
			result = result * 37 + hashCode1;
			hashCode1 = this.productId != null ? this.productId.hashCode() : 0;
			result = result * 37 + hashCode1;
			hashCode1 = this.productVersion != null ? this.productVersion.hashCode() : 0;
			result = result * 37 + hashCode1;
			hashCode1 = this.umidToken != null ? this.umidToken.hashCode() : 0;
			result = result * 37 + hashCode1;
			hashCode1 = this.devKeySet != null ? this.devKeySet.hashCode() : 0;
			result = result * 37 + hashCode1;
			hashCode1 = this.tid != null ? this.tid.hashCode() : 0;
			result = result * 37 + hashCode1;
			hashCode1 = this.utdid != null ? this.utdid.hashCode() : 0;
			result = result * 37 + hashCode1;
			// A null list adds 1 rather than 0. With every field null, the nine strings keep
			// result at 0, and this step gives 0*37+1 = 1.
			hashCode1 = this.externParams != null ? this.externParams.hashCode() : 1;
			result = result * 37 + hashCode1;
			hashCode = result;
			this.hashCode = hashCode;
		}
		return hashCode;
	}
	
	/**
	 * Sets the field for one tag and returns this, so calls can be chained. A tag outside 1 to 10
	 * changes nothing. A value of the wrong type fails its cast with a ClassCastException. The
	 * cached hash is not reset here.
	 */
	public final InitCodeLoginReqPb fillTagValue(int tag, Object value) {
		switch (tag) {
		case 1:this.loginId = ((String)value);
			break;
		case 2:this.envJson = ((String)value);
			break;
		case 3:this.sdkVersion = ((String)value);
			break;
		case 4:this.productId = ((String)value);
			break;
		case 5:this.productVersion = ((String)value);
			break;
		case 6:this.umidToken = ((String)value);
			break;
		case 7:this.devKeySet = ((String)value);
			break;
		case 8:this.tid = ((String)value);
			break;
		case 9:this.utdid = ((String)value);
			break;
		// The list goes through immutableCopyOf here, whereas the copy constructor uses
		// Message.copyOf.
		case 10:this.externParams = immutableCopyOf((List)value);
			break;
		}
		return this;
	}
}
