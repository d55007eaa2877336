/*
 * The same fund-page request as a Wire message with tags 6 and 7; fields are set directly, copied
 * from another instance or filled by tag.
 */
package com.alipay.mobilewealth.biz.service.gw.request.mfund;

import com.squareup.wire.Message;

/**
 * 基金详情页
 * 
 */
public final class FundHomeInfoReqPB extends Message {

	public static final String DEFAULT_FUNDCODE = "";
	public static final String DEFAULT_OPRTYPE = "";

	public static final int TAG_FUNDCODE = 6;
	public static final int TAG_OPRTYPE = 7;

	public FundHomeInfoReqPB() {
		super();
	}

	/**
	 * Copies both fields from builder; with a null builder both stay null.
	 */
	public FundHomeInfoReqPB(FundHomeInfoReqPB builder) {
		super();
		if (builder != null) {
			this.fundCode = builder.fundCode;
			this.oprType = builder.oprType;
		}
	}

	/**
	 * 基金代码
	 */
	public String fundCode;

	/**
	 * 交易类型 PURCHASE("申购"), REDEEM("赎回"), HISTORY("历史"),HOME("基金详情页");
	 */
	public String oprType;

	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof FundHomeInfoReqPB))
			return false;
		FundHomeInfoReqPB o = (FundHomeInfoReqPB) other;
		// Fields compare null-safely through the Message helper, so equal codes and equal types
		// make two requests equal.
		return equals(fundCode, o.fundCode) && equals(oprType, o.oprType);
	}

	public final FundHomeInfoReqPB fillTagValue(int tag, Object value) {
		switch (tag) {
		case TAG_FUNDCODE:
			this.fundCode = (String) value;
			break;
		case TAG_OPRTYPE:
			this.oprType = (String) value;
			break;
		default:
			break;
		}

		return this;
	}

	@Override
	public final int hashCode() {
		// The inherited hashCode field caches the result; zero means it has not been computed yet.
		int result = hashCode;
		if (result == 0) {
			result = fundCode != null ? fundCode.hashCode() : 0;
			result = result * 37 + (oprType != null ? oprType.hashCode() : 0);

			hashCode = result;
		}
		return result;
	}
}
