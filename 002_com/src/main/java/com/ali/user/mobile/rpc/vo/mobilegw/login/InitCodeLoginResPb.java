/*
 * A Wire protobuf message for the code-login init result: a result code, memo, verify ID, module
 * data and an extra-parameter list under tags 1 to 5. fillTagValue sets one field per tag, the
 * copy constructor clones another instance, and equals and hashCode cover all five fields, with
 * the hash cached on the first call.
 */
package com.ali.user.mobile.rpc.vo.mobilegw.login;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 * 验证初始化结果
 */
public final class InitCodeLoginResPb extends Message {
	public static final String DEFAULT_RESULTCODE = "";
	public static final String DEFAULT_MEMO = "";
	public static final String DEFAULT_VERIFYID = "";
	public static final String DEFAULT_MODULEDATA = "";
	public static final List DEFAULT_EXTERNPARAMS = Collections.emptyList();
	public String resultCode;
	public String memo;
	public String verifyId;
	public String moduleData;
	public List externParams;
	public static final int TAG_RESULTCODE = 1;
	public static final int TAG_MEMO = 2;
	public static final int TAG_VERIFYID = 3;
	public static final int TAG_MODULEDATA = 4;
	public static final int TAG_EXTERNPARAMS = 5;

	public InitCodeLoginResPb() {
	}

	/**
	 * A null argument returns early and leaves all five fields null.
	 */
	public InitCodeLoginResPb(InitCodeLoginResPb builder) {
		super();
		if (builder == null)
			return;
		this.resultCode = builder.resultCode;
		this.memo = builder.memo;
		this.verifyId = builder.verifyId;
		this.moduleData = builder.moduleData;
		this.externParams = Message.copyOf(builder.externParams);
	}

	public final boolean equals(Object obj) {
		boolean eq = true;
		if (obj != this) {
			if (!(obj instanceof InitCodeLoginResPb)) {
				eq = false;
			} else {
				InitCodeLoginResPb ref = (InitCodeLoginResPb) obj;

				if ((!equals(this.resultCode, ref.resultCode)) || (!equals(this.memo, ref.memo))
						|| (!equals(this.verifyId, ref.verifyId)) || (!equals(this.moduleData, ref.moduleData))
						|| (!equals(this.externParams, ref.externParams)))
					eq = false;
			}
		}
		return eq;
	}

	public final int hashCode() {
		int hashCode = this.hashCode;
		// 0 marks the cache as empty, so a true hash of 0 is recomputed on every call.
		if (hashCode == 0) {
			int result = 0;
			int hashCode1 = this.resultCode != null ? this.resultCode.hashCode() : 0;
			result = result * 37 + hashCode1;
			hashCode1 = this.memo != null ? this.memo.hashCode() : 0;
			result = result * 37 + hashCode1;
			hashCode1 = this.verifyId != null ? this.verifyId.hashCode() : 0;
			result = result * 37 + hashCode1;
			hashCode1 = this.moduleData != null ? this.moduleData.hashCode() : 0;
			result = result * 37 + hashCode1;
			// With every field null, the four strings leave result at 0, and the null list makes
			// it 0*37+1 = 1.
			hashCode1 = this.externParams != null ? this.externParams.hashCode() : 1;
			result = result * 37 + hashCode1;
			hashCode = result;
			this.hashCode = hashCode;
		}
		return hashCode;
	}
	
	/**
	 * Returns this for chaining; a tag outside 1 to 5 is ignored, and a value of the wrong type
	 * throws a ClassCastException at its cast.
	 */
	public final InitCodeLoginResPb fillTagValue(int tag, Object value) {
		switch (tag) {
		case 1:this.resultCode = ((String)value);
			break;
		case 2:this.memo = ((String)value);
			break;
		case 3:this.verifyId = ((String)value);
			break;
		case 4:this.moduleData = ((String)value);
			break;
		// As the last case, it needs no break; the list goes through immutableCopyOf.
		case 5:this.externParams = immutableCopyOf((List)value);
		}
		return this;
	}
}
