/*
 * Holds a per-user participation counter for a campaign: the configured count, the used count, a
 * bill type and a principal type. It follows the same pattern as the other messages: public fields
 * starting null, a copy constructor, tag-based fillTagValue, and an all-field equals with a cached
 * hashCode.
 */
package com.alipay.promoprod.biz.campaign.rpc.response;

import com.squareup.wire.Message;

/**
 * 
 * @Description: 用户参与计数实体信息
 **********************************************************************************/
public final class UserAccessCampCountRpcInfoPB extends Message {

	/**
	 * These defaults are never assigned here, so unset counts stay null and any arithmetic on
	 * configCount or usedCount must check for null before unboxing.
	 */
	public static final Long DEFAULT_CONFIGCOUNT = Long.valueOf(0);
	public static final Long DEFAULT_USEDCOUNT = Long.valueOf(0);
	public static final String DEFAULT_BILLTYPE = "";
	public static final String DEFAULT_PRINCIPALTYPE = "";

	public static final int TAG_CONFIGCOUNT = 1;
	public static final int TAG_USEDCOUNT = 2;
	public static final int TAG_BILLTYPE = 3;
	public static final int TAG_PRINCIPALTYPE = 4;

	public Long configCount;

	public Long usedCount;

	public String billType;

	public String principalType;

	public UserAccessCampCountRpcInfoPB() {

	}

	public UserAccessCampCountRpcInfoPB(UserAccessCampCountRpcInfoPB builder) {
		super();
		if (builder == null)
			return;
		this.configCount = builder.configCount;
		this.usedCount = builder.usedCount;
		this.billType = builder.billType;
		this.principalType = builder.principalType;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof UserAccessCampCountRpcInfoPB))
			return false;
		UserAccessCampCountRpcInfoPB other = (UserAccessCampCountRpcInfoPB) obj;
		return equals(this.configCount, other.configCount)
				&& equals(this.usedCount, other.usedCount)
				&& equals(this.billType, other.billType)
				&& equals(this.principalType, other.principalType);
	}

	/**
	 * Tags 1 to 4 map in order to configCount, usedCount, billType and principalType; any other
	 * tag leaves the message unchanged and still returns this.
	 */
	public final UserAccessCampCountRpcInfoPB fillTagValue(int tag, Object value) {
		switch (tag) {
		case TAG_CONFIGCOUNT:
			this.configCount = (Long) value;
			break;
		case TAG_USEDCOUNT:
			this.usedCount = (Long) value;
			break;
		case TAG_BILLTYPE:
			this.billType = (String) value;
			break;
		case TAG_PRINCIPALTYPE:
			this.principalType = (String) value;
			break;
		}
		return this;
	}

	@Override
	public final int hashCode() {
		// A stored 0 means not computed yet, and changing a field after the first call leaves the
		// earlier cached value in place.
		int result = this.hashCode;
		if (result == 0) {
			result = (this.configCount != null ? this.configCount.hashCode()
					: 0);
			result = result * 37
					+ (this.usedCount != null ? this.usedCount.hashCode() : 0);
			result = result * 37
					+ (this.billType != null ? this.billType.hashCode() : 0);
			result = result
					* 37
					+ (this.principalType != null ? this.principalType
							.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}

}
