/*
 * Reports a transfer-to-balance application, with totalAmount, canTransferOutAmount, quotaContent
 * and passwordType all kept as strings over CommonResult.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;

public class FundApplyTransferToBalanceResult extends CommonResult implements Serializable{

    public String totalAmount;

	public String canTransferOutAmount;

	public String quotaContent;

	public String passwordType;

}
