/*
 * Pairs a fund's full information with fundChargeRateMap, which is declared as a raw List of
 * charge rate entries.
 */
package com.alipay.secuprod.biz.service.gw.fund.result;

import com.alipay.secuprod.biz.service.gw.fund.model.FundFullInfo;
import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

public class FundInfoResult extends CommonResult implements Serializable {

	/**
	 * 基金详细信息
	 */
	public FundFullInfo fundFullInfo;

    /**
     * 基金费率信息
     */
	public List fundChargeRateMap;

}
