/*
 * Holds five optional fields of a Wire message: two Strings, two Booleans and a String tip.
 * fillTagValue sets one field per call from a tag constant, and equals compares all five fields.
 * hashCode caches a base-37 combination of the fields in the inherited hashCode field.
 */
package com.alipay.mobilewealth.biz.service.gw.pb.mfund;

import com.squareup.wire.Message;

/**
 * 基金自动转入设置
 *
 */
public final class FundAutoTransferInSetPB extends Message {

	public static final int TAG_LEFTAMOUNT = 1;

	public static final int TAG_STATUS = 2;

	public static final int TAG_ISAUTOTRANSFERINENABLE = 3;

	public static final int TAG_SUPERTAG = 4;

	public static final int TAG_SUPERTIP = 5;

	public static final Boolean DEFAULT_ISAUTOTRANSFERINENABLE = false;

	public static final Boolean DEFAULT_SUPERTAG = false;

	public static final String DEFAULT_SUPERTIP = "";

	public static final String DEFAULT_LEFTAMOUNT = "";
	public static final String DEFAULT_STATUS = "";

	public String leftAmount;

	public String status;

	public Boolean isAutoTransferInEnable;

	public Boolean superTag;

	public String superTip;

	public FundAutoTransferInSetPB() {
		super();
	}

	/**
	 * A null source leaves all fields null. Every field is a String or Boolean, so plain
	 * assignment gives a copy that cannot be changed through the source.
	 */
	public FundAutoTransferInSetPB(FundAutoTransferInSetPB other) {
		super();
		if (other != null) {
			this.leftAmount = other.leftAmount;
			this.status = other.status;
			this.isAutoTransferInEnable = other.isAutoTransferInEnable;
			this.superTag = other.superTag;
			this.superTip = other.superTip;
		}
	}

	/**
	 * Unknown tags are ignored and this is returned. A value of the wrong type throws
	 * ClassCastException at the cast.
	 */
	public final FundAutoTransferInSetPB fillTagValue(int tag, Object value) {
		switch (tag) {
			case TAG_LEFTAMOUNT:
				this.leftAmount = (String) value;
				break;
			case TAG_STATUS:
				this.status = (String) value;
				break;
			case TAG_ISAUTOTRANSFERINENABLE:
				this.isAutoTransferInEnable = (Boolean) value;
				break;
			case TAG_SUPERTAG:
				this.superTag = (Boolean) value;
				break;
			case TAG_SUPERTIP:
				this.superTip = (String) value;
				break;
			default:
				break;
		}
		return this;
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof FundAutoTransferInSetPB)) {
			return false;
		}
		FundAutoTransferInSetPB other = (FundAutoTransferInSetPB) o;

		if (!equals(this.leftAmount, other.leftAmount)) {
			return false;
		}
		if (!equals(this.status, other.status)) {
			return false;
		}
		if (!equals(this.isAutoTransferInEnable,
				other.isAutoTransferInEnable)) {
			return false;
		}
		if (!equals(this.superTag, other.superTag)) {
			return false;
		}
		if (!equals(this.superTip, other.superTip)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Fields are folded in tag order, with null counted as 0. Example: with only superTag
		// true, the total is 1231 after the superTag step and 1231*37 = 45547 after superTip. With
		// every field null the result is 0, which is never cached, so it is recomputed on each
		// call.
		int result = hashCode;
		if (result == 0) {
			result = (leftAmount != null ? leftAmount.hashCode() : 0);
			result = result * 37
					+ (status != null ? status.hashCode() : 0);
			result = result
					* 37
					+ (isAutoTransferInEnable != null ? isAutoTransferInEnable
					.hashCode() : 0);
			result = result * 37 + (superTag != null ? superTag.hashCode() : 0);
			result = result * 37 + (superTip != null ? superTip.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
