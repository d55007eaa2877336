/*
 * Returns the industry breakdown entries for one fund code as a raw list.
 */
package com.alipay.secuprod.biz.service.gw.fund.result;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

public class FundIndustryResult extends CommonResult implements Serializable {


	/**
	 * 基金编码
	 */
	public String fundCode;


	/**
	 * 基金行业列表
	 */
	public List fundIndustrys;


}
