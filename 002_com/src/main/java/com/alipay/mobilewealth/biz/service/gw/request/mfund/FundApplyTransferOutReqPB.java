/*
 * Wire form of a redemption request holding a fund code and a transfer type, filled by field, by
 * copy or by tag, with null-safe equality and a cached hash over both.
 */
package com.alipay.mobilewealth.biz.service.gw.request.mfund;

import com.squareup.wire.Message;

/**
 * 申请赎回参数
 * 
 */
public final class FundApplyTransferOutReqPB extends Message {

	public static final String DEFAULT_FUNDCODE = "";
	public static final String DEFAULT_TRANSFERTYPE = "";

	/**
	 * fillTagValue matches only these two numbers; any other tag leaves the message unchanged.
	 */
	public static final int TAG_FUNDCODE = 6;
	public static final int TAG_TRANSFERTYPE = 7;

	public FundApplyTransferOutReqPB() {
		super();
	}

	/**
	 * Copies both references from builder; a null builder leaves the new message with both fields
	 * null.
	 */
	public FundApplyTransferOutReqPB(FundApplyTransferOutReqPB builder) {
		super();
		if (builder != null) {
			this.fundCode = builder.fundCode;
			this.transferType = builder.transferType;
		}
	}

	/**
	 * 基金代码
	 */
	public String fundCode;

	/**
	 * 赎回方式TRANFER_TO_BALANCE(余额),TRANFER_TO_BANKCARD(银行卡)
	 */
	public String transferType;

	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof FundApplyTransferOutReqPB))
			return false;
		FundApplyTransferOutReqPB o = (FundApplyTransferOutReqPB) other;
		return equals(fundCode, o.fundCode)
				&& equals(transferType, o.transferType);
	}

	public final FundApplyTransferOutReqPB fillTagValue(int tag, Object value) {
		switch (tag) {
		case TAG_FUNDCODE:
			this.fundCode = (String) value;
			break;
		case TAG_TRANSFERTYPE:
			this.transferType = (String) value;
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
			result = fundCode != null ? fundCode.hashCode() : 0;
			// Example: fundCode "A" (65) and transferType "B" (66) give 65*37+66 = 2471.
			result = result * 37
					+ (transferType != null ? transferType.hashCode() : 0);

			hashCode = result;
		}
		return result;
	}
}
