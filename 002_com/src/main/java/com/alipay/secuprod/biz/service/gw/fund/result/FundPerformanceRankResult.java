/*
 * Wraps one FundPerformanceRank for held funds and adds no fields beyond those inherited from
 * CommonResult.
 */
package com.alipay.secuprod.biz.service.gw.fund.result;

import com.alipay.secuprod.biz.service.gw.fund.model.FundPerformanceRank;
import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;

public class FundPerformanceRankResult extends CommonResult implements Serializable {

	/**
	 * 持仓基金排名
	 */
	public FundPerformanceRank fundPerformanceRank;


}
