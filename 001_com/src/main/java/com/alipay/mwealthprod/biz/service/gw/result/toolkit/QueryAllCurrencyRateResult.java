/*
 * Currency-rate list result extending CommonResult, carrying two time strings and the CurrencyRate
 * entries.
 */
package com.alipay.mwealthprod.biz.service.gw.result.toolkit;

import com.alipay.mwealthprod.biz.service.gw.model.toolkit.CurrencyRate;
import com.alipay.mwealthprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

/**
 * 汇率列表
 * 
 */
public class QueryAllCurrencyRateResult extends CommonResult implements Serializable {

	/**
	 * Times are held as plain strings; no format is enforced here.
	 */
	public String currencyUpdateTime;
	
	public String clientQueryTime;
	
	public List<CurrencyRate> currencyRateList;
}
