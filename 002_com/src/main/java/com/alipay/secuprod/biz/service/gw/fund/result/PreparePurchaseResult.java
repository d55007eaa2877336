/*
 * Carries what a purchase form needs before buying: the fund detail, code and name, purchase
 * limits, pay channel, risk checks, charge rates, contracts, tips, toasts, a token and redeem
 * charge rates. The flags start permissive: isCanPurchase and hadAccount default to true, while
 * needRiskTest, needRiskMind and isAlertRiskMind default to false, so a producer must set them
 * explicitly to block a purchase or show a prompt.
 */
package com.alipay.secuprod.biz.service.gw.fund.result;

import com.alipay.secuprod.biz.service.gw.fund.model.FundDetailDO;
import com.alipay.secuprod.biz.service.gw.fund.model.PayChannel;
import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

/**
 * 申购检验和准备申购数据类
 */

public class PreparePurchaseResult extends CommonResult implements Serializable {

	/**
	 * 基金详细信息表对象
	 */
	public FundDetailDO				fundDetailDO;

	/**
	 * Current time as a String; this class fixes no format for it.
	 */
	public String currentTime;

	/**
	 * 初始化是否可以申购的标志
	 */
	public boolean					isCanPurchase				= true;

	/**
	 * 初始化用户是否有基金账户标志
	 */
	public boolean					hadAccount					= true;

	/**
	 * 基金代码
	 */
	public String					fundCode;

	/**
	 * 基金名称
	 */
	public String					fundName;

	/**
	 * 最小购买额
	 */
	public String					minPurchaseAmount;

	/**
	 * 最大购买额
	 */
	public String					maxPurchaseAmount;

	/**
	 * 银行支付渠道信息
	 */
	public PayChannel				payChannel;

	/**
	 * 用户是否需要风险测评标识
	 */
	public boolean					needRiskTest				= false;

	public String riskTestUrl;

	/**
	 * 是否需要弹出风险告知确认框
	 */
	public boolean					needRiskMind				= false;

	public String userRiskLevel;

	/**
	 * 是否弹出风险提醒
	 */
	public boolean					isAlertRiskMind				= false;

	/**
	 * 是否出现toast提醒
	 */
	public boolean hasMindToast;

	/**
	 * 费率列表
	 */
	public List finChargeRates;

	/**
	 * 合同列表
	 */
	public List contracts;

	/**
	 * 底部tips
	 */
	public List tips;

	/**
	 * 原零费率提示
	 */
    public String originalZeroChargeToast;

	/**
	 * 零费率提示
	 */
	public String zeroChargeToast;

	/**
	 * 令牌
	 */
	public String token;

	public String toast;

	/**
	 * 基金赎回费率列表
	 */
	public List redeemChargeRateList;

}
