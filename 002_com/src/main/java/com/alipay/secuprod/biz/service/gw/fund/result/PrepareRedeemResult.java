/*
 * Carries what a redeem form needs: the fund detail, code and name, redeemable share range,
 * minimum holding share, asset id, a token, pay time, toast text and charge rates. isCanRedeem
 * defaults to true, so redeeming stays allowed unless a producer sets it to false.
 */
package com.alipay.secuprod.biz.service.gw.fund.result;

import com.alipay.secuprod.biz.service.gw.fund.model.FundDetailDO;
import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

/**
 * 赎回检验和准备赎回数据类
 */
public class PrepareRedeemResult extends CommonResult implements Serializable {

	/**
	 * 基金详细信息表对象
	 */
	public FundDetailDO				fundDetailDO;

	public String currentTime;

	/**
	 * 基金代码
	 */
	public String					fundCode;

	/**
	 * 基金名称
	 */
	public String					fundName;

	/**
	 * 最小赎回份额
	 */
	public String					minRedeemableShare;

	/**
	 * 最大赎回份额
	 */
	public String					maxRedeemableShare;

	/**
	 * 最小持有份额
	 */
	public String minHoldingShare;

	/**
	 * 初始化是否可以赎回的标志
	 */
	public boolean					isCanRedeem					= true;

	public String payTime;

	public String assetId;

	public String token;

	/**
	* 是否出现toast提醒
	*/
	public boolean hasMindToast;

	public String toast;

	public String tradingDateAndChargeTip;

	public List chargeRateList;

}
