/*
 * Wire request for a second verification step, carrying a business type, pass-through data to send
 * back on the next call, and a bank card; GET_ALL_BANKCARD asks for every usable card. Fields are
 * set directly, copied or filled by tag, and equality and the cached hash cover all three.
 */
package com.alipay.mobilewealth.biz.service.gw.request.mfund;

import com.alipay.mobilewealth.core.model.models.mfund.BankCardForTransferOutPB;
import com.squareup.wire.Message;

/**
 * 基金二次验证接口请求参数
 * 
 */
public final class FundSecurityVerifyInfoReqPB extends Message {

	public static final String DEFAULT_BIZTYPE = "";

	/**
	 * Tags 6 to 8 map to the three fields; fillTagValue ignores every other number.
	 */
	public static final int TAG_BIZTYPE = 6;
	public static final int TAG_BIZDATA = 7;
	public static final int TAG_BANKCARDFORTRANSFEROUT = 8;

	public FundSecurityVerifyInfoReqPB() {
		super();
	}

	public FundSecurityVerifyInfoReqPB(FundSecurityVerifyInfoReqPB builder) {
		super();
		// The map and card references are shared with builder, not cloned.
		if (builder != null) {
			this.bizType = builder.bizType;
			this.bizData = builder.bizData;
			this.bankCardForTransferOut = builder.bankCardForTransferOut;
		}
	}
	
	/**
	 * 二次验证业务类型 PURCHASE 基金买入，PURCHASE_ADD 追加申购/定投，REDEEM、GET_ALL_BANKCARD
	 * 获取所有有效银行卡用于二次验证界面银行卡选择，【参数bankCardType必需】
	 */
	public String bizType;

	/**
	 * 下次验证需要使用的参数,需要透传
	 */
	public com.alipay.mobilewealth.biz.service.gw.result.mfund.MapStringString bizData;

	/**
	 * 银行卡
	 */
	public BankCardForTransferOutPB bankCardForTransferOut;

	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof FundSecurityVerifyInfoReqPB))
			return false;
		FundSecurityVerifyInfoReqPB o = (FundSecurityVerifyInfoReqPB) other;
		return equals(bizType, o.bizType) && equals(bizData, o.bizData)
				&& equals(bankCardForTransferOut, o.bankCardForTransferOut);
	}

	public final FundSecurityVerifyInfoReqPB fillTagValue(int tag, Object value) {
		switch (tag) {
		case TAG_BIZTYPE:
			this.bizType = (String) value;
			break;
		case TAG_BIZDATA:
			// The value must be the MapStringString from the result package, or the cast throws
			// ClassCastException.
			this.bizData = (com.alipay.mobilewealth.biz.service.gw.result.mfund.MapStringString) value;
			break;
		case TAG_BANKCARDFORTRANSFEROUT:
			this.bankCardForTransferOut = (BankCardForTransferOutPB) value;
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
			result = bizType != null ? bizType.hashCode() : 0;
			result = result * 37 + (bizData != null ? bizData.hashCode() : 0);
			// Example: bizType "A" with both other fields null gives (65*37+0)*37+0 = 88985.
			result = result * 37
					+ (bankCardForTransferOut != null ? bankCardForTransferOut
							.hashCode() : 0);

			hashCode = result;
		}
		return result;
	}
}
