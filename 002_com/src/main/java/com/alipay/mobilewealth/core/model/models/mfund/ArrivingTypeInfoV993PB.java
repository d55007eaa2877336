/*
 * Holds one arrival-type record as a Wire protobuf message, extending the seven-field layout with
 * text shown when the upper limit is exceeded and three channel fields: a default flag, an enable
 * flag and a name. Tags run from 6 to 16, and inserting the limit-exceeded text at 8 shifts every
 * later field up by one tag compared with the seven-field variants. A decoder sets fields through
 * fillTagValue. equals and hashCode cover all eleven fields. hashCode caches its result in the
 * field inherited from Message.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.squareup.wire.Message;

public final class ArrivingTypeInfoV993PB extends Message {
	/**
	 * Per-field defaults; none are copied into fields here, so every unset field is null.
	 */
	public static final String DEFAULT_ALERTDESC = "";
	public static final String DEFAULT_ALERTTITLE = "";
	public static final String DEFAULT_ARRIVINGTYPEQUOTA = "";
	public static final Boolean DEFAULT_CHANNELDEFAULT = Boolean.valueOf(false);
	public static final Boolean DEFAULT_CHANNELENABLE = Boolean.valueOf(false);
	public static final String DEFAULT_CHANNELNAME = "";
	public static final String DEFAULT_HIGHLIMIT = "";
	public static final String DEFAULT_HIGHLIMITEXCEEDCONTENT = "";
	public static final String DEFAULT_LOWLIMIT = "";
	public static final Boolean DEFAULT_NEEDALERT = false;
	public static final String DEFAULT_TYPEVALUE = "";
	/**
	 * Tag numbers must match the case labels in fillTagValue, which repeats them as literals.
	 */
	public static final int TAG_ALERTDESC = 13;
	public static final int TAG_ALERTTITLE = 12;
	public static final int TAG_ARRIVINGTYPEQUOTA = 10;
	public static final int TAG_CHANNELDEFAULT = 14;
	public static final int TAG_CHANNELENABLE = 15;
	public static final int TAG_CHANNELNAME = 16;
	public static final int TAG_HIGHLIMIT = 7;
	public static final int TAG_HIGHLIMITEXCEEDCONTENT = 8;
	public static final int TAG_LOWLIMIT = 6;
	public static final int TAG_NEEDALERT = 11;
	public static final int TAG_TYPEVALUE = 9;
	public String alertDesc;
	public String alertTitle;
	public String arrivingTypeQuota;
	public Boolean channelDefault;
	public Boolean channelEnable;
	public String channelName;
	public String highLimit;
	public String highLimitExceedContent;
	public String lowLimit;
	public Boolean needAlert;
	public String typeValue;

	public ArrivingTypeInfoV993PB() {
	}

	/**
	 * Shallow copy of all eleven fields; a null source leaves every field null.
	 */
	public ArrivingTypeInfoV993PB(ArrivingTypeInfoV993PB source) {
		super();
		if (source != null) {
			this.lowLimit = source.lowLimit;
			this.highLimit = source.highLimit;
			this.highLimitExceedContent = source.highLimitExceedContent;
			this.typeValue = source.typeValue;
			this.arrivingTypeQuota = source.arrivingTypeQuota;
			this.needAlert = source.needAlert;
			this.alertTitle = source.alertTitle;
			this.alertDesc = source.alertDesc;
			this.channelDefault = source.channelDefault;
			this.channelEnable = source.channelEnable;
			this.channelName = source.channelName;
		}
	}

	@Override
	public final boolean equals(Object other) {
		// Identity gives true and a null or foreign type gives false; otherwise all eleven fields
		// must match pairwise, and the first mismatch stops the chain.
		boolean isEquals = true;
		if (other != this) {
			if (!(other instanceof ArrivingTypeInfoV993PB)) {
				isEquals = false;
			} else {
				ArrivingTypeInfoV993PB that = (ArrivingTypeInfoV993PB) other;
				if ((equals(this.lowLimit, that.lowLimit))
						&& (equals(this.highLimit, that.highLimit))
						&& (equals(this.highLimitExceedContent, that.highLimitExceedContent))
						&& (equals(this.typeValue, that.typeValue))
						&& (equals(this.arrivingTypeQuota, that.arrivingTypeQuota))
						&& (equals(this.needAlert, that.needAlert))
						&& (equals(this.alertTitle, that.alertTitle))
						&& (equals(this.alertDesc, that.alertDesc))
						&& (equals(this.channelDefault, that.channelDefault))
						&& (equals(this.channelEnable, that.channelEnable))
						&& (equals(this.channelName, that.channelName)))
					return isEquals;
				isEquals = false;
			}
		}
		return isEquals;
	}

	/**
	 * Returns this for chaining; case order inside the switch has no effect, an unknown tag is
	 * ignored, and a value whose type does not match its tag throws ClassCastException.
	 */
	public final ArrivingTypeInfoV993PB fillTagValue(int tag, Object value) {
		ArrivingTypeInfoV993PB arrivingTypeInfoV993PB = this;
		switch (tag) {
		default:
			break;
		case 16:
			arrivingTypeInfoV993PB.channelName = ((String) value);
			break;
		case 6:
			arrivingTypeInfoV993PB.lowLimit = ((String) value);
			break;
		case 7:
			arrivingTypeInfoV993PB.highLimit = ((String) value);
			break;
		case 8:
			arrivingTypeInfoV993PB.highLimitExceedContent = ((String) value);
			break;
		case 9:
			arrivingTypeInfoV993PB.typeValue = ((String) value);
			break;
		case 10:
			arrivingTypeInfoV993PB.arrivingTypeQuota = ((String) value);
			break;
		case 11:
			arrivingTypeInfoV993PB.needAlert = ((Boolean) value);
			break;
		case 12:
			arrivingTypeInfoV993PB.alertTitle = ((String) value);
			break;
		case 13:
			arrivingTypeInfoV993PB.alertDesc = ((String) value);
			break;
		case 14:
			arrivingTypeInfoV993PB.channelDefault = ((Boolean) value);
			break;
		case 15:
			arrivingTypeInfoV993PB.channelEnable = ((Boolean) value);
		}
		return arrivingTypeInfoV993PB;
	}

	@Override
	public final int hashCode() {
		Object localObject = null;
		// Zero marks an empty cache, so a message whose hash comes out as 0, such as an all-null
		// one, is recomputed on every call.
		int i = this.hashCode;
		if (i == 0) {
			// The first seven fields, lowLimit through alertTitle, are folded here with multiplier
			// 37 and null counted as 0.
			int j = 37
					* (37
							* (37
									* (37
											* (37
													* (37
															* (this.lowLimit != null ? this.lowLimit
																	.hashCode()
																	: 0)
															+ (this.highLimit != null ? this.highLimit.hashCode()
																	: 0))
													+ (this.highLimitExceedContent != null ? this.highLimitExceedContent
															.hashCode() : 0))
											+ (this.typeValue != null ? this.typeValue.hashCode() : 0))
									+ (this.arrivingTypeQuota != null ? this.arrivingTypeQuota.hashCode() : 0))
							+ (this.needAlert != null ? this.needAlert.hashCode() : 0))
					+ (this.alertTitle != null ? this.alertTitle.hashCode() : 0);
			// Continues the same fold from j with alertDesc, channelDefault and channelEnable;
			// with only channelEnable = TRUE, j is 0 and k becomes 1231.
			int k = 37
					* (37
							* (37 * j + (this.alertDesc != null ? this.alertDesc.hashCode() : 0))
							+ (this.channelDefault != null ? this.channelDefault.hashCode() : 0))
					+ (this.channelEnable != null ? this.channelEnable.hashCode() : 0);
			// The last field is added without a further multiply; with only channelEnable = TRUE
			// the result is 37 × 1231 = 45547, and with only channelName set it equals
			// channelName.hashCode().
			int m = 0;
			if (this.channelName != null)
				m = this.channelName.hashCode();
			this.hashCode = (37 * k + m);
			i = this.hashCode;
		}
		return i;
	}
}
