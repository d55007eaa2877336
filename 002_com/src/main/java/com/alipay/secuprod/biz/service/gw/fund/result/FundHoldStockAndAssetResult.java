/*
 * Reports one fund's holdings: top stock positions, top bond positions and asset allocation. Each
 * is its own raw list, and all are tied to the fund code.
 */
package com.alipay.secuprod.biz.service.gw.fund.result;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

public class FundHoldStockAndAssetResult extends CommonResult implements Serializable {

	/**
	 * 基金编码
	 */
	public String				fundCode;

	/**
	 * 基金重仓股列表
	 */
	public List holdStocks;
	
	/**
	 * 基金重仓债券列表
	 */
	public List holdBonds;

	/**
	 * 基金资产配置
	 */
	public List assetAllocations;

}
