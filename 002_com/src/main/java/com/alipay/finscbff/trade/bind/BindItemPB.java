/*
 * Holds one bound entry as nine nullable string fields, each tied to a tag number from 1 to 9.
 * fillTagValue sets one field per tag, and the copy constructor shares each string reference with
 * its source. equals and hashCode both cover all nine fields in tag order, so two entries holding
 * equal strings match and hash alike.
 */
package com.alipay.finscbff.trade.bind;

import com.squareup.wire.Message;

/**
 * 绑定条目信息
 */
public final class BindItemPB extends Message {

	/**
	 * The constructors do not apply these defaults, so a new instance has every field null until
	 * one is assigned.
	 */
	public static final String DEFAULT_INSTID = "";
	public static final String DEFAULT_NAME = "";
	public static final String DEFAULT_FULLNAME = "";
	public static final String DEFAULT_DESCRIBE = "";
	public static final String DEFAULT_LOGO = "";
	public static final String DEFAULT_LOGONACCOUNT = "";
	public static final String DEFAULT_ORIGIN = "";
	public static final String DEFAULT_ENABLE = "";
	public static final String DEFAULT_ENABLEDESC = "";

	/**
	 * fillTagValue uses these numbers to pick a field, so changing a number changes which incoming
	 * value lands in which field.
	 */
	public static final int TAG_INSTID = 1;
	public static final int TAG_NAME = 2;
	public static final int TAG_FULLNAME = 3;
	public static final int TAG_DESCRIBE = 4;
	public static final int TAG_LOGO = 5;
	public static final int TAG_LOGONACCOUNT = 6;
	public static final int TAG_ORIGIN = 7;
	public static final int TAG_ENABLE = 8;
	public static final int TAG_ENABLEDESC = 9;

	public String instId;

	public String name;

	public String fullName;

	public String describe;

	public String logo;

	/**
	 * 绑定账户
	 */
	public String logonAccount;

	public String origin;

	/**
	 * 是否可用
	 */
	public String enable;

	/**
	 * 不可用理由
	 */
	public String enableDesc;



	public BindItemPB() {
		super();
	}

	/**
	 * A null source gives an instance with all fields null.
	 */
	public BindItemPB(BindItemPB other) {
		super();
		if (other != null) {
			this.instId = other.instId;
			this.name = other.name;
			this.fullName = other.fullName;
			this.describe = other.describe;
			this.logo = other.logo;
			this.logonAccount = other.logonAccount;
			this.origin = other.origin;
			this.enable = other.enable;
			this.enableDesc = other.enableDesc;
		}
	}

	/**
	 * An unknown tag leaves every field unchanged, and the method still returns this so calls can
	 * be chained. For a known tag, a value that is not a String throws ClassCastException.
	 */
	public final BindItemPB fillTagValue(final int tag, final Object value) {
		switch (tag) {
		case TAG_INSTID:
			this.instId = (String) value;
			break;

		case TAG_NAME:
			this.name = (String) value;
			break;

		case TAG_FULLNAME:
			this.fullName = (String) value;
			break;

		case TAG_DESCRIBE:
			this.describe = (String) value;
			break;

		case TAG_LOGO:
			this.logo = (String) value;
			break;

		case TAG_LOGONACCOUNT:
			this.logonAccount = (String) value;
			break;

		case TAG_ORIGIN:
			this.origin = (String) value;
			break;

		case TAG_ENABLE:
			this.enable = (String) value;
			break;

		case TAG_ENABLEDESC:
			this.enableDesc = (String) value;
			break;

		default:
			break;
		}

		return this;
	}

	public final boolean equals(final Object obj) {
		if (obj == this) {
			return true;
		}

		// A null argument fails this instanceof test, so equals(null) returns false.
		if (!(obj instanceof BindItemPB)) {
			return false;
		}

		BindItemPB other = (BindItemPB) obj;
		return equals(this.instId, other.instId)
				&& equals(this.name, other.name)
				&& equals(this.fullName, other.fullName)
				&& equals(this.describe, other.describe)
				&& equals(this.logo, other.logo)
				&& equals(this.logonAccount, other.logonAccount)
				&& equals(this.origin, other.origin)
				&& equals(this.enable, other.enable)
				&& equals(this.enableDesc, other.enableDesc);
	}

	public final int hashCode() {
		// The result is cached in the inherited hashCode field, where zero means not yet computed.
		// An instance whose hash works out to zero, such as one with every field null, recomputes
		// it on every call.
		int i = this.hashCode;

		if (i == 0) {

			int result = 0;
			// Each step multiplies the running total by 37 and adds the next field's hash, with
			// null counting as 0; int overflow simply wraps. For example, instId "a" (hash 97)
			// followed by a null name gives 97 × 37 + 0 = 3589 after two steps.
			result = result * 37 + ((this.instId != null) ? this.instId.hashCode() : 0);
			result = result * 37 + ((this.name != null) ? this.name.hashCode() : 0);
			result = result * 37 + ((this.fullName != null) ? this.fullName.hashCode() : 0);
			result = result * 37 + ((this.describe != null) ? this.describe.hashCode() : 0);
			result = result * 37 + ((this.logo != null) ? this.logo.hashCode() : 0);
			result = result * 37 + ((this.logonAccount != null) ? this.logonAccount.hashCode() : 0);
			result = result * 37 + ((this.origin != null) ? this.origin.hashCode() : 0);
			result = result * 37 + ((this.enable != null) ? this.enable.hashCode() : 0);
			result = result * 37 + ((this.enableDesc != null) ? this.enableDesc.hashCode() : 0);
			this.hashCode = i = result;
		}
		
		return i;
	}


}
