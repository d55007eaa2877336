/*
 * Returns the contracts, tip text and the highest limit amount for a large-amount signing step.
 */
package com.alipay.secuprod.biz.service.gw.fund.result;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

public class PrepareSignLargeAmountResult extends CommonResult implements Serializable {
	public List contracts;
	
	
	public String tips;
	
	/**
	 * 最高限额
	 */
	public String largeLimitAmount;

}
