/*
 * Returns a transfer-in application result as two strings, profitDate and tradeNo, on top of the
 * CommonResult fields.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;

public class FundApplyTransferInResult extends CommonResult implements Serializable {

	public String profitDate;

	public String tradeNo;

}
