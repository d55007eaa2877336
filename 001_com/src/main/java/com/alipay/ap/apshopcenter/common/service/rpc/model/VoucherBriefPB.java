/*
 * Holds a short voucher record as a Wire protobuf message with twelve nullable fields, each bound
 * to a wire tag by @ProtoField. fillTagValue sets one field by its tag number, and the copy
 * constructor copies all twelve. equals and hashCode compare the same twelve fields, so equal
 * messages hash alike. hashCode caches its result in the inherited hashCode field, so set the
 * fields before the first hashCode call.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.model;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class VoucherBriefPB extends Message {

	/**
	 * Nothing in this class assigns these defaults, so the matching fields start as null rather
	 * than these values.
	 */
	public static final String DEFAULT_VOUCHERID = "";
	public static final String DEFAULT_NAME = "";
	public static final String DEFAULT_LOGOURL = "";
	public static final String DEFAULT_DETAILURL = "";
	public static final Boolean DEFAULT_ISVALID = Boolean.valueOf(false);
	public static final String DEFAULT_VALIDDATEFROM = "";
	public static final String DEFAULT_VALIDDATETO = "";
	public static final Integer DEFAULT_TOTALPUBLISHEDCOUNT = Integer.valueOf(0);
	public static final Boolean DEFAULT_HASBEENCOLLECTED = Boolean.valueOf(false);
	public static final String DEFAULT_PUBLISHSHOPID = "";
	public static final String DEFAULT_PUBLISHSHOPNAME = "";
	public static final Integer DEFAULT_SUPPORTEDSHOPCOUNT = Integer.valueOf(0);

	public static final int TAG_VOUCHERID = 1;
	public static final int TAG_NAME = 2;
	public static final int TAG_LOGOURL = 3;
	public static final int TAG_DETAILURL = 4;
	public static final int TAG_ISVALID = 5;
	public static final int TAG_VALIDDATEFROM = 6;
	public static final int TAG_VALIDDATETO = 7;
	public static final int TAG_TOTALPUBLISHEDCOUNT = 8;
	public static final int TAG_HASBEENCOLLECTED = 9;
	public static final int TAG_PUBLISHSHOPID = 10;
	public static final int TAG_PUBLISHSHOPNAME = 11;
	public static final int TAG_SUPPORTEDSHOPCOUNT = 12;

	/**
	 * 券ID
	 */
	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String voucherId;

	/**
	 * 券名称
	 */
	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String name;

	/**
	 * 券LOGO地址
	 */
	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String logoUrl;

	/**
	 * 券详情地址
	 */
	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String detailUrl;

	/**
	 * 是否有效
	 */
	@ProtoField(tag = 5, type = Message.Datatype.BOOL)
	public Boolean isValid;

	/**
	 * 券有效期起始时间
	 */
	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public String validDateFrom;

	/**
	 * 券有效期截止时间
	 */
	@ProtoField(tag = 7, type = Message.Datatype.STRING)
	public String validDateTo;

	/**
	 * 发券总数
	 */
	@ProtoField(tag = 8, type = Message.Datatype.INT32)
	public Integer totalPublishedCount;

	/**
	 * 是否已领取
	 */
	@ProtoField(tag = 9, type = Message.Datatype.BOOL)
	public Boolean hasBeenCollected;

	/**
	 * 发券门店ID
	 */
	@ProtoField(tag = 10, type = Message.Datatype.STRING)
	public String publishShopId;

	/**
	 * 发券门店名称
	 */
	@ProtoField(tag = 11, type = Message.Datatype.STRING)
	public String publishShopName;

	/**
	 * 券可用门店数
	 */
	@ProtoField(tag = 12, type = Message.Datatype.INT32)
	public Integer supportedShopCount;

	public VoucherBriefPB() {

	}

	/**
	 * Copies each field reference from other. The values are immutable String, Boolean and Integer
	 * objects, so reassigning a field on either instance leaves the other unchanged. A null other
	 * gives an all-null message, and the new instance computes its own hash.
	 */
	public VoucherBriefPB(VoucherBriefPB other) {
		super();
		if (other == null)
			return;
		this.voucherId = other.voucherId;
		this.name = other.name;
		this.logoUrl = other.logoUrl;
		this.detailUrl = other.detailUrl;
		this.isValid = other.isValid;
		this.validDateFrom = other.validDateFrom;
		this.validDateTo = other.validDateTo;
		this.totalPublishedCount = other.totalPublishedCount;
		this.hasBeenCollected = other.hasBeenCollected;
		this.publishShopId = other.publishShopId;
		this.publishShopName = other.publishShopName;
		this.supportedShopCount = other.supportedShopCount;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		// The class is final, so this test accepts only VoucherBriefPB itself; another message
		// type with equal values is never equal.
		if (!(other instanceof VoucherBriefPB))
			return false;
		VoucherBriefPB o = (VoucherBriefPB) other;
		return (equals(this.voucherId, o.voucherId))
				&& (equals(this.name, o.name))
				&& (equals(this.logoUrl, o.logoUrl))
				&& (equals(this.detailUrl, o.detailUrl))
				&& (equals(this.isValid, o.isValid))
				&& (equals(this.validDateFrom, o.validDateFrom))
				&& (equals(this.validDateTo, o.validDateTo))
				&& (equals(this.totalPublishedCount, o.totalPublishedCount))
				&& (equals(this.hasBeenCollected, o.hasBeenCollected))
				&& (equals(this.publishShopId, o.publishShopId))
				&& (equals(this.publishShopName, o.publishShopName))
				&& (equals(this.supportedShopCount, o.supportedShopCount));
	}

	/**
	 * Sets the field bound to tag and returns this for chaining. The value must have the field's
	 * Java type or the cast throws ClassCastException, and a null value clears the field. A tag
	 * outside 1 to 12 matches no case and leaves the message unchanged.
	 */
	public final VoucherBriefPB fillTagValue(int tag, Object value) {
		switch (tag) {
		case 1:
			this.voucherId = (String) value;
			break;
		case 2:
			this.name = (String) value;
			break;
		case 3:
			this.logoUrl = (String) value;
			break;
		case 4:
			this.detailUrl = (String) value;
			break;
		case 5:
			this.isValid = (Boolean) value;
			break;
		case 6:
			this.validDateFrom = (String) value;
			break;
		case 7:
			this.validDateTo = (String) value;
			break;
		case 8:
			this.totalPublishedCount = (Integer) value;
			break;
		case 9:
			this.hasBeenCollected = (Boolean) value;
			break;
		case 10:
			this.publishShopId = (String) value;
			break;
		case 11:
			this.publishShopName = (String) value;
			break;
		case 12:
			this.supportedShopCount = (Integer) value;
		}

		return this;
	}

	@Override
	public final int hashCode() {
		// In the inherited hashCode field, 0 means not yet computed, so a message whose fields
		// hash to 0, such as an all-null one, recomputes on every call. fillTagValue does not
		// reset this cache, so a field changed after the first call is not reflected in the hash.
		int result = this.hashCode;
		if (result == 0) {
			// Folds the fields in declaration order with multiplier 37, and a null field adds 0.
			// Overflow wraps around. isValid true adds Boolean's 1231 at its step and false adds
			// 1237, so otherwise equal messages hash differently.
			result = this.voucherId != null ? this.voucherId.hashCode() : 0;
			result = result * 37
					+ (this.name != null ? this.name.hashCode() : 0);
			result = result * 37
					+ (this.logoUrl != null ? this.logoUrl.hashCode() : 0);
			result = result * 37
					+ (this.detailUrl != null ? this.detailUrl.hashCode() : 0);
			result = result * 37
					+ (this.isValid != null ? this.isValid.hashCode() : 0);
			result = result * 37
					+ (this.validDateFrom != null ? this.validDateFrom
							.hashCode() : 0);
			result = result * 37
					+ (this.validDateTo != null ? this.validDateTo.hashCode()
							: 0);
			result = result
					* 37
					+ (this.totalPublishedCount != null ? this.totalPublishedCount
							.hashCode() : 0);
			result = result
					* 37
					+ (this.hasBeenCollected != null ? this.hasBeenCollected
							.hashCode() : 0);
			result = result
					* 37
					+ (this.publishShopId != null ? this.publishShopId
							.hashCode() : 0);
			result = result
					* 37
					+ (this.publishShopName != null ? this.publishShopName
							.hashCode() : 0);
			result = result * 37
					+ (this.supportedShopCount != null ? this.supportedShopCount.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}
}
