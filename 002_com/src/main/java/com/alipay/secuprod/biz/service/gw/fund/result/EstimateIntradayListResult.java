/*
 * Returns a fund's latest intraday estimate (code, estimated net value, growth rate and estimate
 * time) together with a list of intraday estimate entries.
 */
package com.alipay.secuprod.biz.service.gw.fund.result;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

public class EstimateIntradayListResult extends CommonResult implements Serializable {

	public String              fundCode;                           //基金编码
	public String	            estimateNetValue;                   //盘中估值
	public String	            estimationGrowthRate;               //盘中估值增长率
	public String	            estimationDate;                     //盘中估值时间

	/**
	 * Raw List; its elements are untyped here.
	 */
	public List  estimateIntradayVOList;
}
