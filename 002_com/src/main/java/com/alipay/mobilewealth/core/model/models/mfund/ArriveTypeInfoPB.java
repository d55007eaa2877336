/*
 * Holds one arrival-type record as a Wire protobuf message: string lower and upper limits, a type
 * value, a quota string, and an alert flag with its title and description. A decoder fills it one
 * field at a time through fillTagValue, which maps each tag number to its field. equals and
 * hashCode cover all seven fields. hashCode keeps its result in the cache inherited from Message,
 * so a field changed after the first hash leaves that cache stale.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.squareup.wire.Message;

public final class ArriveTypeInfoPB extends Message {
	/**
	 * Per-field defaults; nothing shown copies them into the fields, so an unset field stays null.
	 */
	public static final String DEFAULT_ALERTDESC = "";
	public static final String DEFAULT_ALERTTITLE = "";
	public static final String DEFAULT_ARRIVINGTYPEQUOTA = "";
	public static final String DEFAULT_HIGHLIMIT = "";
	public static final String DEFAULT_LOWLIMIT = "";
	public static final Boolean DEFAULT_NEEDALERT = false;
	public static final String DEFAULT_TYPEVALUE = "";
	public static final int TAG_ALERTDESC = 12;
	public static final int TAG_ALERTTITLE = 11;
	public static final int TAG_ARRIVINGTYPEQUOTA = 9;
	public static final int TAG_HIGHLIMIT = 7;
	public static final int TAG_LOWLIMIT = 6;
	public static final int TAG_NEEDALERT = 10;
	public static final int TAG_TYPEVALUE = 8;
	public String alertDesc;
	public String alertTitle;
	public String arrivingTypeQuota;
	public String highLimit;
	public String lowLimit;
	public Boolean needAlert;
	public String typeValue;

	public ArriveTypeInfoPB() {
	}

	/**
	 * Shallow copy that shares the strings and the Boolean with source; a null source leaves every
	 * field null.
	 */
	public ArriveTypeInfoPB(ArriveTypeInfoPB source) {
		super();
		if (source != null) {
			this.lowLimit = source.lowLimit;
			this.highLimit = source.highLimit;
			this.typeValue = source.typeValue;
			this.arrivingTypeQuota = source.arrivingTypeQuota;
			this.needAlert = source.needAlert;
			this.alertTitle = source.alertTitle;
			this.alertDesc = source.alertDesc;
		}
	}

	@Override
	public final boolean equals(Object other) {
		// Identity gives true and any non-ArriveTypeInfoPB, null included, gives false; otherwise
		// the seven fields are compared pairwise in declaration order and the first mismatch ends
		// the check.
		boolean isEquals = true;
		if (other != this) {
			if (!(other instanceof ArriveTypeInfoPB)) {
				isEquals = false;
			} else {
				ArriveTypeInfoPB that = (ArriveTypeInfoPB) other;
				if ((equals(this.lowLimit, that.lowLimit))
						&& (equals(this.highLimit, that.highLimit))
						&& (equals(this.typeValue, that.typeValue))
						&& (equals(this.arrivingTypeQuota, that.arrivingTypeQuota))
						&& (equals(this.needAlert, that.needAlert))
						&& (equals(this.alertTitle, that.alertTitle))
						&& (equals(this.alertDesc, that.alertDesc)))
					return isEquals;
				isEquals = false;
			}
		}
		return isEquals;
	}

	/**
	 * Returns this so calls can chain; an unknown tag changes nothing, and a value of the wrong
	 * type for its tag throws ClassCastException.
	 */
	public final ArriveTypeInfoPB fillTagValue(int tag, Object value) {
		ArriveTypeInfoPB arriveTypeInfoPB = this;
		switch (tag) {
		default:
			break;
		case 6:
			arriveTypeInfoPB.lowLimit = ((String) value);
			break;
		case 7:
			arriveTypeInfoPB.highLimit = ((String) value);
			break;
		case 8:
			arriveTypeInfoPB.typeValue = ((String) value);
			break;
		case 9:
			arriveTypeInfoPB.arrivingTypeQuota = ((String) value);
			break;
		case 10:
			arriveTypeInfoPB.needAlert = ((Boolean) value);
			break;
		case 11:
			arriveTypeInfoPB.alertTitle = ((String) value);
			break;
		case 12:
			arriveTypeInfoPB.alertDesc = ((String) value);
		}
		return arriveTypeInfoPB;
	}

	@Override
	public final int hashCode() {
		Object localObject = null;
		// Zero means not yet computed, so a message whose hash comes out as 0, such as one with
		// every field null, is rehashed on each call.
		int i = this.hashCode;
		if (i == 0) {
			// Folds the fields in declaration order with multiplier 37, null counting as 0; with
			// only needAlert = TRUE the result is 1231 × 37 × 37 = 1685239.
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
													+ (this.typeValue != null ? this.typeValue
															.hashCode() : 0))
											+ (this.arrivingTypeQuota != null ? this.arrivingTypeQuota
													.hashCode() : 0))
									+ (this.needAlert != null ? this.needAlert
											.hashCode() : 0))
							+ (this.alertTitle != null ? this.alertTitle
									.hashCode() : 0))
					+ (this.alertDesc != null ? this.alertDesc.hashCode() : 0);
			this.hashCode = j;
			i = j;
		}
		return i;
	}
}
