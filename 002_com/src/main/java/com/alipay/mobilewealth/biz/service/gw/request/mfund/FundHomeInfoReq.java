/*
 * Wire request for a fund page, keyed by fund code and an operation type such as PURCHASE, REDEEM,
 * HISTORY or HOME; its tags are 1 and 2, unlike the 6 and 7 of FundHomeInfoReqPB.
 */
package com.alipay.mobilewealth.biz.service.gw.request.mfund;

import com.squareup.wire.Message;

/**
 * 基金详情页
 * 
 */
public final class FundHomeInfoReq extends Message {

	public static final String DEFAULT_FUNDCODE = "";
	public static final String DEFAULT_OPRTYPE = "";

	public static final int TAG_FUNDCODE = 1;
	public static final int TAG_OPRTYPE = 2;

	public FundHomeInfoReq() {
		super();
	}

	public FundHomeInfoReq(FundHomeInfoReq builder) {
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
		if (!(other instanceof FundHomeInfoReq))
			return false;
		FundHomeInfoReq o = (FundHomeInfoReq) other;
		return equals(fundCode, o.fundCode) && equals(oprType, o.oprType);
	}

	/**
	 * Assigns the field for tag 1 or 2 and returns this; other tags are ignored and a value that
	 * is not a String throws ClassCastException.
	 */
	public final FundHomeInfoReq fillTagValue(int tag, Object value) {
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
		int result = hashCode;
		if (result == 0) {
			// Null fields count as 0, so a null fundCode with oprType "B" hashes to 0*37+66 = 66.
			result = fundCode != null ? fundCode.hashCode() : 0;
			result = result * 37 + (oprType != null ? oprType.hashCode() : 0);

			hashCode = result;
		}
		return result;
	}
}
