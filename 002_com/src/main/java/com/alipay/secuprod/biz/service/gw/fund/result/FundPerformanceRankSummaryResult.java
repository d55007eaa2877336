/*
 * Pairs a ranking of falling funds with a ranking of rising funds, plus guide text.
 */
package com.alipay.secuprod.biz.service.gw.fund.result;

import com.alipay.secuprod.biz.service.gw.fund.model.FundPerformanceRank;
import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;

public class FundPerformanceRankSummaryResult extends CommonResult implements Serializable {

	/**
	 * 下跌基金排名
	 */
	public FundPerformanceRank fallFundPerformanceRank;
	/**
	 * Rising counterpart of fallFundPerformanceRank; both use the FundPerformanceRank type.
	 */
	public FundPerformanceRank riseFundPerformanceRank;
	public String guideText;


}
