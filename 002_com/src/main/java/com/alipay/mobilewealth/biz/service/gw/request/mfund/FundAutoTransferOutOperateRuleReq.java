/*
 * Request to set a scheduled redemption rule from amount, day, rule id and the receiving bank
 * card, all as plain public fields with no checks.
 */
package com.alipay.mobilewealth.biz.service.gw.request.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;
import com.alipay.mobilewealth.core.model.models.mfund.BankCardForFixedRedeem;

import java.io.Serializable;

public class FundAutoTransferOutOperateRuleReq extends ToString implements Serializable {

	/** 定赎金额 **/
	public String amount;
	/** acceptTxt  定赎日 **/
	public String day;
	/** 自动转出规则ID **/
	public String ruleId;
	/** 转入银行卡 **/
	public BankCardForFixedRedeem bankCard;
	public String memo;
}
