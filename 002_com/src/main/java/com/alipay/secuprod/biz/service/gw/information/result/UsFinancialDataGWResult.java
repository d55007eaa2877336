/*
 * Gateway response that bundles a US company's balance sheet, income statement and cash flow
 * statement models on top of the common result fields; each stays null until assigned.
 */
package com.alipay.secuprod.biz.service.gw.information.result;

import com.alipay.secuprod.biz.service.gw.information.model.USAssetLiabilityBaseInfo;
import com.alipay.secuprod.biz.service.gw.information.model.USCashFlowBaseInfo;
import com.alipay.secuprod.biz.service.gw.information.model.USProfitBaseInfo;
import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;

public class UsFinancialDataGWResult extends CommonResult implements Serializable{

	//资产负债表
	public USAssetLiabilityBaseInfo assetLiabilityBaseInfo;
	//利润表
	public USProfitBaseInfo profitBaseInfo;
	//现金流量表
	public USCashFlowBaseInfo cashFlowBaseInfo;
	
}
