/*
 * Bundles a FundInfo with the total amount, total profit, and the previous day's profit and date.
 * All amounts are held as strings rather than numeric types, on top of CommonResult.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;
import com.alipay.mobilewealth.core.model.models.mfund.FundInfo;

import java.io.Serializable;

public class FundAssetsInfoResult extends CommonResult implements Serializable {

	public FundInfo          fundInfo;

	/** 总金额 */
	public String            totalAmount;

	/** 总收益 */
	public String            totalProfit;

	/** 上日收益 */
	public String            previousProfit;

	/** 上日时间 */
	public String            previousDate;

}
