/*
 * Result adding to CommonResult the next execution day as display text in nextExecuteDayView.
 */
package com.alipay.mobilewealth.biz.service.gw.request.mfund;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;

public class FundAutoTransferOutCalcDateResult  extends CommonResult implements Serializable{
	
	public String nextExecuteDayView;
}
